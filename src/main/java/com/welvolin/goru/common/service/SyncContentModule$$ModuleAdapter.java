/*
 * Describes SyncContentModule to Dagger 1's object graph at runtime. It lists the
 * members-injection keys the module serves and the modules it pulls in, and it creates the module
 * instance.
 */
package com.welvolin.goru.common.service;

import com.welvolin.goru.interactor.home.HomeInteractorsModule;
import com.welvolin.goru.interactor.mashup.MashupInteractorsModule;

import dagger.internal.ModuleAdapter;

public final class SyncContentModule$$ModuleAdapter extends ModuleAdapter<SyncContentModule> {
  /**
   * The members/ prefix marks field injection of SyncContentIntentService and FireBaseService,
   * which matches the injects list on SyncContentModule.
   */
  private static final String[] INJECTS = { "members/com.welvolin.goru.common.service.SyncContentIntentService", "members/com.welvolin.goru.common.service.FireBaseService", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { MashupInteractorsModule.class, HomeInteractorsModule.class, };

  public SyncContentModule$$ModuleAdapter() {
    // The booleans are overrides=false, complete=false and library=true, which mirrors the @Module
    // annotation.
    super(SyncContentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public SyncContentModule newModule() {
    return new SyncContentModule();
  }
}
