package com.evtaza.japanesesexyhitomi;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
