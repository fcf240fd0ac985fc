package com.quanoria.android.apps.uitrip;

import callback.ActionCallback;

import lang.Unit2;

/**
 * Runs two actions one after the other.
 */
public final class SequentialAction implements ActionCallback {
    public final int caseIndex;
    public final ActionCallback first;
    public final ActionCallback second;

    public SequentialAction(
            ActionCallback first,
            ActionCallback second,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    /**
     * Every case does the same thing: first runs, then second; an exception from first stops
     * second from running.
     */
    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0 -> {
                first.invoke();
                second.invoke();
                return Unit2.INSTANCE;
            }
            case 1 -> {
                first.invoke();
                second.invoke();
                return Unit2.INSTANCE;
            }
            case 2 -> {
                first.invoke();
                second.invoke();
                return Unit2.INSTANCE;
            }
            case 3 -> {
                first.invoke();
                second.invoke();
                return Unit2.INSTANCE;
            }
            case 4 -> {
                first.invoke();
                second.invoke();
                return Unit2.INSTANCE;
            }
            case 5 -> {
                first.invoke();
                second.invoke();
                return Unit2.INSTANCE;
            }
            case 6 -> {
                first.invoke();
                second.invoke();
                return Unit2.INSTANCE;
            }
            default -> {
                first.invoke();
                second.invoke();
                return Unit2.INSTANCE;
            }
        }
    }
}
