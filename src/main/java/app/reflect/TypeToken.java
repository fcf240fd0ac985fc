package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a full generic type, including type arguments, at run time; equal tokens stand for
 * equal types.
 */
public class TypeToken<T> {

    /**
     * Canonical form of the represented type.
     */
    public final Type type;

    /**
     * Raw class of {@link #type}.
     */
    public final Class rawType;

    /**
     * Hash code of {@link #type}, computed once.
     */
    public final int cachedHashCode;

    /**
     * Reads the type argument from the generic superclass, so it is meant to be
     * called through an anonymous subclass such as
     * {@code new TypeToken<List<String>>() {}}.
     */
    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // A raw subclass has no type argument to read, so it is rejected.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterizedType = (ParameterizedType) superclass;
        // Only the first type argument is used, stored in canonical form so equals and hashCode
        // agree.
        this.type = $Gson$Types.b(parameterizedType.getActualTypeArguments()[0]);
        this.rawType = $Gson$Types.g(type);
        this.cachedHashCode = type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Compares by type structure, not by identity or subclass.
        return o instanceof TypeToken
                && $Gson$Types.e(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return this.cachedHashCode;
    }

    @Override
    public final String toString() {
        return $Gson$Types.k(type);
    }

    /**
     * Wraps the given type directly; a null type is rejected.
     */
    public TypeToken(Type type) {
        // Called only for its NullPointerException on a null type.
        type.getClass();
        this.type = $Gson$Types.b(type);
        this.rawType = $Gson$Types.g(this.type);
        this.cachedHashCode = this.type.hashCode();
    }
}
