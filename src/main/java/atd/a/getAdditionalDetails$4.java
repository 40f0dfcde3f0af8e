package atd.a;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.adyen.threeds2.ChallengeResult;
import com.adyen.threeds2.ChallengeStatusHandler;
import com.adyen.threeds2.ChallengeStatusReceiver;
import com.adyen.threeds2.CompletionEvent;
import com.adyen.threeds2.ProtocolErrorEvent;
import com.adyen.threeds2.RuntimeErrorEvent;

import java.lang.reflect.Method;
import java.util.Map;

final class getAdditionalDetails$4 implements ChallengeStatusReceiver {
    private static byte[] $$a = null;
    private static int $$b;
    private static int $10;
    private static int $11;
    private static int getSDKEphemeralPublicKey;
    private static int ChallengeResult;
    private static char getSDKReferenceNumber_3;
    private static char getSDKTransactionID;
    private static char getSDKAppID;
    private static char getMessageVersion_2;
    private getAdditionalDetails AuthenticationRequestParameters;
    private ChallengeStatusHandler getDeviceData;

    static {
        $$b = 0;
        init$0();
        $10 = 0;
        $11 = 1;
        getSDKEphemeralPublicKey = 0;
        ChallengeResult = 1;
        getSDKReferenceNumber_3 = '\uaab6';
        getSDKTransactionID = '\ufc2b';
        getSDKAppID = '\ue571';
        getMessageVersion_2 = '\u14de';
    }

    public static Object AuthenticationRequestParameters(Object[] args, int first, int second, int identity) {
        return AuthenticationRequestParameters(args);
    }

    private static Object AuthenticationRequestParameters(Object[] args) {
        ChallengeStatusHandler handler = ((getAdditionalDetails$4) args[0]).getDeviceData;
        int length = 1 - Drawable.resolveOpacity(0, 0);
        Object[] result = new Object[1];
        a("", length, result);
        String message = ((String) result[0]).intern();
        String details = atd.am.getSDKReferenceNumber.getDeviceData(atd.am.ChallengeResultCancelled.USER_CANCEL,
                null, new atd.ao.AuthenticationRequestParameters(), null);
        handler.onCompletion(new ChallengeResult.Cancelled(message, details));
        int counter = getSDKEphemeralPublicKey + 29;
        ChallengeResult = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return null;
    }

    public getAdditionalDetails$4(getAdditionalDetails details, ChallengeStatusHandler handler) {
        AuthenticationRequestParameters = details;
        getDeviceData = handler;
    }

    // Decodes an encoded string with a 16-round block cipher; the round and advance functions are looked up reflectively and cached.
    private static void a(String input, int length, Object[] out) {
        try {
            int counter = $10;
            $11 = (counter + 91) % 128;
            Object source;
            if (input != null) {
                counter += 75;
                $11 = counter % 128;
                source = input.toCharArray();
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            atd.az.ChallengeStatusHandler state = new atd.az.ChallengeStatusHandler();
            char[] decoded = new char[chars.length];
            state.getSDKReferenceNumber = 0;
            char[] pair = new char[2];
            outer: while (true) {
                int position = state.getSDKReferenceNumber;
                if (position >= chars.length) {
                    break;
                }
                pair[0] = chars[position];
                position++;
                pair[1] = chars[position];
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        $10 = ($11 + 101) % 128;
                        char right = pair[1];
                        char left = pair[0];
                        int mixed = left + sum ^ (left << 4) + (char) (int) (getSDKAppID ^ 0xd80357e90bdc0e84L);
                        int shifted = left >>> 5;
                        char roundKey = getAdditionalDetails$4.getMessageVersion_2;
                        Map cache;
                        char newRight;
                        try {
                            Object[] callArgs = new Object[4];
                            callArgs[3] = (int) roundKey;
                            callArgs[2] = shifted;
                            callArgs[1] = mixed;
                            callArgs[0] = (int) right;
                            cache = getMessageVersion.timedout;
                            Object method = cache.get(59536824);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int classIndex = 1746 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                char classKey = (char) (TextUtils.indexOf("", '0', 0) + 16683);
                                float minVolume = AudioTrack.getMinVolume();
                                Class target = (Class) getMessageVersion.getSDKTransactionID(classIndex, classKey,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 29);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                b(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                String methodName = (String) nameOut[0];
                                Class[] paramTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                paramTypes[0] = intType;
                                paramTypes[1] = intType;
                                paramTypes[2] = intType;
                                paramTypes[3] = intType;
                                method = target.getMethod(methodName, paramTypes);
                                cache.put(59536824, method);
                            }
                            newRight = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        pair[1] = newRight;
                        char currentLeft = pair[0];
                        int mixedRight = newRight + sum
                                ^ (newRight << 4) + (char) (int) (getSDKReferenceNumber_3 ^ 0xd80357e90bdc0e84L);
                        int shiftedRight = newRight >>> 5;
                        char secondKey = getAdditionalDetails$4.getSDKTransactionID;
                        char newLeft;
                        try {
                            Object[] callArgs = new Object[4];
                            callArgs[3] = (int) secondKey;
                            callArgs[2] = shiftedRight;
                            callArgs[1] = mixedRight;
                            callArgs[0] = (int) currentLeft;
                            Object method = cache.get(59536824);
                            if (method == null) {
                                Class target = (Class) getMessageVersion.getSDKTransactionID(TextUtils.getTrimmedLength("")
                                        + 1745, (char) (16682 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 29);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                b(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                String methodName = (String) nameOut[0];
                                Class[] paramTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                paramTypes[0] = intType;
                                paramTypes[1] = intType;
                                paramTypes[2] = intType;
                                paramTypes[3] = intType;
                                method = target.getMethod(methodName, paramTypes);
                                cache.put(59536824, method);
                            }
                            newLeft = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        pair[0] = newLeft;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    int writePosition = state.getSDKReferenceNumber;
                    decoded[writePosition] = pair[0];
                    decoded[writePosition + 1] = pair[1];
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = state;
                        callArgs[0] = state;
                        Map cache = getMessageVersion.timedout;
                        Object method = cache.get(1312076635);
                        if (method == null) {
                            int classIndex = 1596 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class target = (Class) getMessageVersion.getSDKTransactionID(classIndex,
                                    (char) (27823
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                    26 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                            byte flag = (byte) ($$b & 1);
                            byte offset = (byte) (flag - 1);
                            Object[] nameOut = new Object[1];
                            b(flag, offset, (byte) offset, nameOut);
                            method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(1312076635, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                        continue outer;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Builds a method name from the $$a byte table.
    private static void b(int seed, byte start, byte count, Object[] out) {
        byte[] table = $$a;
        int value = seed * 4 + 112;
        int scaledCount = count * 3;
        int index = start * 3 + 4;
        byte[] result = new byte[1 - scaledCount];
        int last = 0 - scaledCount;
        int position;
        if (table == null) {
            value = last + -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += -table[index];
            index++;
        }
    }

    public static void init$0() {
        $$a = new byte[]{};
        $$b = 95;
    }

    @Override
    public final void cancelled() {
        AuthenticationRequestParameters(new Object[]{this}, 509779046, -509779046, System.identityHashCode(this));
    }

    @Override
    public final void completed(CompletionEvent event) {
        getDeviceData.onCompletion(new ChallengeResult.Completed(event.getTransactionStatus()));
        ChallengeResult = (getSDKEphemeralPublicKey + 57) % 128;
    }

    @Override
    public final void protocolError(ProtocolErrorEvent event) {
        ChallengeStatusHandler handler = this.getDeviceData;
        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
        Object[] result = new Object[1];
        a("", length, result);
        String message = ((String) result[0]).intern();
        String additionalDetails = event.getAdditionalDetails();
        handler.onCompletion(new ChallengeResult.Error(message, additionalDetails));
        int counter = ChallengeResult + 99;
        getSDKEphemeralPublicKey = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void runtimeError(RuntimeErrorEvent event) {
        ChallengeStatusHandler handler = this.getDeviceData;
        int length = 1 - Drawable.resolveOpacity(0, 0);
        Object[] result = new Object[1];
        a("", length, result);
        String message = ((String) result[0]).intern();
        String additionalDetails = event.getAdditionalDetails();
        handler.onCompletion(new ChallengeResult.Error(message, additionalDetails));
        getSDKEphemeralPublicKey = (ChallengeResult + 67) % 128;
    }

    @Override
    public final void timedout() {
        ChallengeStatusHandler handler = this.getDeviceData;
        int length = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] result = new Object[1];
        a("", length, result);
        String message = ((String) result[0]).intern();
        String details = atd.am.getSDKReferenceNumber.getDeviceData(atd.am.ChallengeResultCancelled.TIMEOUT, null,
                new atd.ao.AuthenticationRequestParameters(), null);
        handler.onCompletion(new ChallengeResult.Timeout(message, details));
        ChallengeResult = (getSDKEphemeralPublicKey + 73) % 128;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
