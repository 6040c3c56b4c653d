/*
 * Keeps UriLoader instances in a map keyed by any object, held by a nested Owner.
 */
package app.wrapper;

import java.util.HashMap;

import loaders.UriLoader;

public class LoaderGroup {
    public final Owner owner = new Owner();

    public static class Owner {
        public final HashMap<Object, UriLoader> loaders = new HashMap<>();
    }
}
