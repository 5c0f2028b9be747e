// Stand-in for CGE's camera holder (no camera here): keeps the focus mode it is set to.
package org.wysaid.camera;

public class CameraInstance {
    private static final CameraInstance instance = new CameraInstance();
    private String focusMode;

    public static CameraInstance getInstance() {
        return instance;
    }

    // stop camera: nothing is open
    public void h() {
    }

    // set focus mode
    public void a(String mode) {
        focusMode = mode;
    }

    public String getFocusMode() {
        return focusMode;
    }
}
