package platforms.base;

/**
 * Requests to the SDK's services. Service 0 holds the badges and scores: request 0 unlocks the
 * badge named by the first parameter, 1 asks whether it is unlocked, 2 whether it is enabled,
 * 3 submits score (first parameter) to leaderboard (second parameter), 4 asks for the high score
 * of leaderboard (first parameter). Answers are 1.0 for yes and 0.0 for no.
 */
public abstract class ServiceManager
{
    public static class ServiceParam
    {
        public String strValue;
        public int intValue;

        public static void strParam(ServiceParam param, String value) {
            param.strValue = value;
        }

        public static void intParam(ServiceParam param, int value) {
            param.intValue = value;
        }
    }

    protected volatile float mLastServiceRequestResult;

    /**
     * The parameters are read before this returns, so the caller may reuse them at once. With
     * wait, it returns once the answer is in getLastServiceRequestResult; without, the answer is
     * dropped.
     */
    public abstract void execServiceRequest(int service, int request, ServiceParam[] params, boolean wait);

    public float getLastServiceRequestResult() {
        return mLastServiceRequestResult;
    }
}
