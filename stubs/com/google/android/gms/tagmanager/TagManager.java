// Stand-in for Google Tag Manager (play-services-tagmanager), which no registry here serves:
// the app only declares a field of this type.
package com.google.android.gms.tagmanager;

public class TagManager {
}
