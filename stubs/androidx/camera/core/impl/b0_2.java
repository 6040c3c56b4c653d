// Stands in for CameraX's Quirk marker type (androidx.camera.core.impl.Quirk) under the name the
// app's shrinker gave it; no served CameraX release has a type of this name.
package androidx.camera.core.impl;

public interface b0_2 {
}
