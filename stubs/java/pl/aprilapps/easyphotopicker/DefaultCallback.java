// Stands in for EasyImage's DefaultCallback (pl.aprilapps:easyimage, not served by the Maven
// registries): EasyImage.Callbacks with nothing to do on errors and cancels.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {
    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
