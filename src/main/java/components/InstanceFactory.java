package components;

import container.ComponentHolder;

/** Creates a component instance from a component container. */
public interface InstanceFactory<T> {
    T create(ComponentHolder container);
}
