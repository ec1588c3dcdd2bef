/*
 * Holds one mutable push-extras string, null until set, with no synchronisation around it.
 */
package unnamed;

public class PushService {

    private String pushExtras;

    public String getPushExtras() {
        return pushExtras;
    }

    public void setPushExtras(String pushExtras) {
        this.pushExtras = pushExtras;
    }
}
