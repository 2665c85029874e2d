package app.wallpaper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Carries the count of selected pictures, as a string, to the action mode's title.
 */
public class WallpaperViewModel extends ViewModel {
    public MutableLiveData<String> statusMessage = new MutableLiveData<>();
}
