/*
 * Stand-in for the framework's ReplicateCharacteristicSpecName annotation, which is not part of
 * this project. It is a marker only: nothing here processes it.
 */
package com.ai.abc.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that holds the name of a characteristic spec.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ReplicateCharacteristicSpecName {
}
