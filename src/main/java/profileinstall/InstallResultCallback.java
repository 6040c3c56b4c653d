package profileinstall;

import java.io.Serializable;

/**
 * Told the result of a profile install.
 */
public interface InstallResultCallback {
    void onResult(int resultCode, Serializable data);

    void onDiagnostic();
}
