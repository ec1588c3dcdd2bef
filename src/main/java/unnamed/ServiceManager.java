/*
 * Eagerly created process-wide singleton that always returns the same PushService, so every caller
 * shares one push-extras value.
 */
package unnamed;

public class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();
    private final PushService pushService = new PushService();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public PushService getPushService() {
        return pushService;
    }
}
