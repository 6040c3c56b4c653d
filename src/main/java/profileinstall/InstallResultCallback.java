/*
 * A callback that receives a result code with serializable data, plus diagnostic notifications.
 */
package profileinstall;

import java.io.Serializable;

public interface InstallResultCallback {
    void onResult(int resultCode, Serializable data);

    void onDiagnostic();
}
