// Stands in for CameraX's Quirk marker type (androidx.camera.core.impl.Quirk), which no registry here
// serves.
package androidx.camera.core.impl;

public interface Quirk {
}
