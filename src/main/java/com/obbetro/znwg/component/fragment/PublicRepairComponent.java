/*
 * Declares a component whose in method injects a PublicRepairFragment using bindings from
 * PublicRepairFragmenttModule.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.PublicRepairFragmenttModule;
import com.obbetro.znwg.ui.fragment.PublicRepairFragment;

import dagger.Component;

@Component(modules = PublicRepairFragmenttModule.class)
public interface PublicRepairComponent {
   void in(PublicRepairFragment fragment);
}
