/*
 * Declares an Android downloader that adds no members of its own.
 */
package com.norrolio.platform;

public class AndroidDownloader implements PlatformDownloader {
}
