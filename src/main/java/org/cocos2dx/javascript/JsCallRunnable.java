/*
 * Holds a JavaScript source string and, when run, evaluates it through the Cocos2d-x bridge; a
 * null script is skipped.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class JsCallRunnable implements Runnable
{
    public String script;

    public JsCallRunnable(String js)
    {
        script = js;
    }

    @Override
    public void run()
    {
        if (null == script) return;
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }
}
