/*
 * Declares the injection contract: one method that fills a BaseActivity's presenter fields using
 * PresenterModule.
 */
package com.obbetro.znwg.component;

import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.module.PresenterModule;

import dagger.Component;

@Component(modules = PresenterModule.class)
public interface CommonComponent {
    void in(BaseActivity activity);
}
