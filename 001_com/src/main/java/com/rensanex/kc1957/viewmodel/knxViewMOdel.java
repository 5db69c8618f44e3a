/*
 * An empty BaseViewModel subclass whose constructor only runs the parent's.
 */
package com.rensanex.kc1957.viewmodel;

import com.rensanex.kc1957.lifecycle.BaseViewModel;

public class knxViewMOdel extends BaseViewModel {

    public knxViewMOdel(){
        super();
    }

}
