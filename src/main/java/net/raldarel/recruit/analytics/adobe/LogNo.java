/*
 * Source-only annotation tagging code with one or more Adobe log numbers.
 */
package net.raldarel.recruit.analytics.adobe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Adobeログ番号
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LogNo {
    int[] value();
}
