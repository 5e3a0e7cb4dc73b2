/*
 * Forwards Glide's startup callbacks to one MyAppGlideModule created in the constructor, so
 * options, component registration and the manifest-parsing switch all come from that module. The
 * request-manager factory it hands out builds GlideRequests, and Glide.with() then returns that
 * type at run time. No module classes are excluded.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.obbetro.znwg.base.GlideRequests;
import com.obbetro.znwg.base.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Glide finds this class by name. It applies MyAppGlideModule and makes Glide.with() build
 * GlideRequests, so that the casts in GlideApp.with() hold.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created once per instance and used by every forwarding method below.
     */
    private final MyAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl() {
        appGlideModule = new MyAppGlideModule();
        // The discovery message is logged only when the Glide tag is loggable at DEBUG level.
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide", "Discovered AppGlideModule from annotation: com.obbetro.znwg.base.MyAppGlideModule");
        }
    }

    /**
     * The context is ignored, so this builds the same object as the no-argument constructor.
     */
    public GeneratedAppGlideModuleImpl(@Nullable Context context) {
        this();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set, so this module asks Glide to skip no other module classes.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // A new factory is made on each call, and it keeps no state of its own.
        return new GeneratedRequestManagerFactory();
    }

    /**
     * Builds this app's GlideRequests in place of plain RequestManagers.
     */
    static final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
        @Override
        @NonNull
        public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
            return new GlideRequests(glide, lifecycle, treeNode, context);
        }
    }
}
