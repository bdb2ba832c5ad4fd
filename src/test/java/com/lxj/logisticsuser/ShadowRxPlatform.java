package com.lxj.logisticsuser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 (under RxBinding's throttled clicks) looks up android.os.Build through the system class
 * loader; under Robolectric that finds android-all outside the sandbox, whose static set-up needs
 * native code. Answer as RxJava does on a plain JVM. Named in robolectric.properties.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatform {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return 0;
    }
}
