/*
 * Declares the entry point through which a RepairToDispatchFragment receives members bound by
 * RepairToDispatchModule.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.RepairToDispatchModule;
import com.obbetro.znwg.ui.fragment.RepairToDispatchFragment;

import dagger.Component;

@Component(modules = RepairToDispatchModule.class)
public interface RepairToDispatchComponent {
   void in(RepairToDispatchFragment fragment);
}
