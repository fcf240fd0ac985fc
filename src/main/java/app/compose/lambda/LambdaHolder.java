/*
 * Builds two ComposableLambdaImpl instances once, when the class is loaded, each wrapping a
 * ButtonContentLambda with kind 0 or 1, and shares them with every caller.
 */
package app.compose.lambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LambdaHolder {

    public static final ComposableLambdaImpl primaryLambda = new ComposableLambdaImpl(1144036003, false, new ButtonContentLambda(0));

    public static final ComposableLambdaImpl secondaryLambda = new ComposableLambdaImpl(374381018, false, new ButtonContentLambda(1));

}
