package app.compose.lambda;

import androidx.compose.runtime.internal.a_2;

/**
 * Shared composable lambdas, each created once with a fixed key.
 */
public abstract class LambdaHolder {

    /**
     * The last argument is the group key; changing it affects how Compose matches this lambda
     * across recompositions.
     */
    public static final a_2 primaryLambda = new a_2(new ButtonContentLambda(0), false, 1144036003);

    public static final a_2 secondaryLambda = new a_2(new ButtonContentLambda(1), false, 374381018);

}
