package com.bumptech.glide.manager;

/** The editor of a disk cache entry while it is being written. */
public final class CacheEditor {
}
