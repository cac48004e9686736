/*
 * Stand-in for the framework's AbstractEntity, which is not part of this project. The entities
 * only extend it and call none of its members, so it holds none.
 */
package com.ai.abc.jpa.model;

/**
 * Base class of the view model spec entities.
 */
public abstract class AbstractEntity {
}
