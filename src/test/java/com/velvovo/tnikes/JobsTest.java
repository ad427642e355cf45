/*
 * Runs the AppJobs tests against the tnikes app, which AppRunner picks from this package unless
 * the property app is set.
 */
package com.velvovo.tnikes;

import apps.AppJobs;

public class JobsTest extends AppJobs {
}
