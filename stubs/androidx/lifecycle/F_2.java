package androidx.lifecycle;

/**
 * Stand-in for a shrunk AndroidX Lifecycle holder class that no served release has under this name;
 * MultiplexAdapter kind 3 only creates it.
 */
public class F_2 {
}
