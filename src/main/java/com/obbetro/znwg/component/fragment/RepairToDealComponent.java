/*
 * Declares a component whose in method injects a RepairToDealFragment using bindings from
 * RepairToDealModule.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.RepairToDealModule;
import com.obbetro.znwg.ui.fragment.RepairToDealFragment;

import dagger.Component;

@Component(modules = RepairToDealModule.class)
public interface RepairToDealComponent {
   void in(RepairToDealFragment fragment);
}
