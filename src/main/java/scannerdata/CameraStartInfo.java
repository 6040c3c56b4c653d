/*
 * A mutable record of camera start values; its fields are public, set directly by callers, and
 * default to zero, false or null.
 */
package scannerdata;

public class CameraStartInfo {
    public long textureId;
    public double width;
    public double height;
    public Object naturalDeviceOrientation;
    public boolean handlesCropAndRotation;
    public int sensorOrientation;
    public int currentTorchState;
    public int numberOfCameras;
    public Object cameraDirection;
}
