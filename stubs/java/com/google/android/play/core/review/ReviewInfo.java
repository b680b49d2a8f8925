// Stand-in for the app store's Play Core library, which no registry here serves.
package com.google.android.play.core.review;

public class ReviewInfo {
}
