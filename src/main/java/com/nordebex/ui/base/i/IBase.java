/*
 * Declares four callbacks, initLoad, showLoad, dissLoad and showFail, the last taking a message
 * string.
 */
package com.nordebex.ui.base.i;

public interface IBase {

    void initLoad();

    void showLoad();

    void dissLoad();

    void showFail(String msg);
}
