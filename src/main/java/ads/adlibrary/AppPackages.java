/*
 * Holds, as public static strings, the package names of the sixteen apps that AdIds recognises;
 * each AdIds lookup compares the running app's package name against these fields
 * case-insensitively.
 */
package ads.adlibrary;

public class AppPackages {

    /**
     * The fields are not final, so an assignment anywhere in the program changes which package
     * every later AdIds lookup matches; a field set to null never matches, because
     * equalsIgnoreCase(null) returns false.
     */
    public  static String packageRealCameraFuncy = "cn.analog.real.camera.photo.filter.funcy";
    public  static String packageParisEditor = "com.analog.photo.editor.beauty.funcy.camera.filter.paris";
    public  static String packageHdCamera = "net.hdcamera.takepicture.samsungcamera.galaxycamera";
    public  static String packageKdakFilter = "com.analoglook.kdak.filter.camera.dust.highquality.random";
    public  static String packagePinkLeak = "com.pinkanaloglook.analoglightleak";
    public  static String packagePinkLightFilter = "com.analoglook.pinklightfilter";
    public  static String packageVideoDownloader = "com.analogpink.videodownloaderfor";
    public  static String packageLomoFilter = "com.pinkanaloglook.lomofilter";
    public  static String packageMisafenParis = "com.misafen.filterparis";
    public  static String packageMarrsGreen = "com.analoglook.marrsgreenfilter";
    public  static String packageBabyPics =  "com.pinkanaloglook.stickerfilter.babypics";
    public  static String packageGirlStory="com.pinkanaloglook.girlstory.stickerfilter";
    public  static String packageLightPink="com.analoglook.lightpink.filter2";
    public  static String packageNewAnalog= "com.analoglook.newanalogfilter2";
    public  static String packageOilPaint = "com.analoglook.styletransfer.oilpaint";
    public  static String packageUselfie = "com.pinkanaloglook.uselfiecamera";
}
