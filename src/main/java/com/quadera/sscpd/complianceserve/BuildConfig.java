package com.quadera.sscpd.complianceserve;

public final class BuildConfig
{
    public static final boolean DEBUG = false;
    public static String APPLICATION_ID = "com.quadera.sscpd.complianceserve";
}
