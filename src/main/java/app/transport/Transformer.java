package app.transport;

/**
 * Interface for transformation of an input type into an output one.
 *
 * @param <TInput> the input type of the function
 * @param <TResult> the output type of the function
 */
public interface Transformer<TInput, TResult> {
    /**
     * @param input the value to be transformed
     * @return transformed value
     */
    TResult apply(TInput input);
}
