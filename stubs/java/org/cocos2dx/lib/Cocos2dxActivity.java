// Stand-in for the cocos2d-x engine's activity, which hosts the GL view and the native game loop: a plain Activity.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
