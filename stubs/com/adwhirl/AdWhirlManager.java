package com.adwhirl;

/** Stand-in for the AdWhirl SDK's configuration manager; no configuration is fetched. */
public class AdWhirlManager {
	private static long configExpireTimeout;

	public static void setConfigExpireTimeout(long timeout) {
		configExpireTimeout = timeout;
	}
}
