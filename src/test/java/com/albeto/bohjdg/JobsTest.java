/*
 * Runs the AppJobs tests against the bohjdg app, chosen by this package.
 */
package com.albeto.bohjdg;

import apps.AppJobs;

public class JobsTest extends AppJobs {
}
