/*
 * Combines two zero-argument callbacks into one: invoke calls first, then second, and returns
 * Unit. All eight caseIndex branches run this same sequence, so the index only distinguishes
 * instances. TripActionButtonsLambda creates them with indices 0 to 3.
 */
package com.quanoria.android.apps.uitrip;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Runs two actions one after the other.
 */
public final class SequentialAction implements Function0<Object> {
    /**
     * Any value, including negative ones or ones above 7, falls to the default branch, which
     * behaves the same.
     */
    public final int caseIndex;
    public final Function0 first;
    /**
     * The return values of both callbacks are discarded.
     */
    public final Function0 second;

    public SequentialAction(
            Function0 first,
            Function0 second,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0 -> {
                // second runs only after first returns; if first throws, second is never called
                // and the exception propagates.
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            }
            case 1 -> {
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            }
            case 2 -> {
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            }
            case 3 -> {
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            }
            case 4 -> {
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            }
            case 5 -> {
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            }
            case 6 -> {
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            }
            default -> {
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
