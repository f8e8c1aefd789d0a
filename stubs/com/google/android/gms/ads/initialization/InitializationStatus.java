// Stand-in for Google Mobile Ads, which no registry here serves: a status with nothing to report.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
