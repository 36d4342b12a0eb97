/*
 * Runs the shared skillsserve activity under this package; onCreate only delegates to it.
 */
package com.quadera.sscpd.complianceserve;

import android.os.Bundle;

public class Application extends com.quadera.skillsserve.mobile.Application
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
