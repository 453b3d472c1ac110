/*
 * Joins ContentView with the video selection callback that the list screen implements.
 */
package com.mivaza.content.video

import com.mivaza.content.ContentView

interface VideoListView : ContentView, VideoSelectionListener
