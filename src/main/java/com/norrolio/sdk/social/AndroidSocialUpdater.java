/*
 * Runs image download tasks for the social updater on a fixed pool of five threads, keeping each
 * task's Future in a map until its result is collected. getTaskResult removes a task's Future and
 * blocks until that task ends, so it follows submitTaskForExecution for the same task. Each task
 * downloads an image over HTTP into a Bitmap, scales it and writes it as a JPEG. The two bitmap
 * fields carry state between those steps: scaling reads the downloaded bitmap and writing reads
 * the scaled one.
 */
package com.norrolio.sdk.social;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import norrolio.common.utils.FileUtils;
import norrolio.common.utils.HttpUtils;
import norrolio.common.utils.L;

import org.apache.http.HttpEntity;

public class AndroidSocialUpdater extends SocialUpdaterAbstract {

    /**
     * At most five downloads run at once. Further submissions wait in the pool's queue.
     */
    private ExecutorService mImageDownloadThreadPool = Executors.newFixedThreadPool(5);
    
    /**
     * Each entry is added on submit and removed when its result is taken, so a task whose result
     * is never requested stays in the map.
     */
    private ConcurrentHashMap<ImageDownloaderTaskAbstract, Future<SocialImageData>> mDowonloadTaskToFutures
        = new ConcurrentHashMap<ImageDownloaderTaskAbstract, Future<SocialImageData>>();
    private Context mContext;
    
    public AndroidSocialUpdater(AndroidSocialDb db) {
        super(db);
    }
    
    public void setContext(Context context) {
        mContext = context.getApplicationContext();
    }
    
    @Override
    protected SocialImageData getTaskResult(ImageDownloaderTaskAbstract imageDownloaderTaskAbstract) {
        // Removing the entry means a result can be collected only once per submission.
        Future<SocialImageData> future = mDowonloadTaskToFutures.remove(imageDownloaderTaskAbstract);
        SocialImageData result;
        try {
            // Blocks until the task ends. An interrupt, or an exception thrown inside the task,
            // turns into a null result.
            result = future.get();
        } catch (InterruptedException e) {
            result = null;
        } catch (ExecutionException e) {
            result = null;
        }
        
        
        return result;
    }
    
    @Override
    protected void submitTaskForExecution(final ImageDownloaderTaskAbstract task){
        Future<SocialImageData> future = mImageDownloadThreadPool.submit(new Callable<SocialImageData>() {

            @Override
            public SocialImageData call() throws Exception {
                // Forwards to the task's own call(), so that work runs on a pool thread.
                return task.call();
            }
        });
        
        // The Future is stored after submission. A task that finishes first still holds its result
        // in the Future until getTaskResult reads it.
        mDowonloadTaskToFutures.put(task, future);
    }

    @Override
    protected ImageDownloaderTaskAbstract createImageDownloaderTask(SocialImageData image,
            ImageUpdateListener listener) {
        return new AndroidImageDownloaderTask(image, listener);
    }
    
    private class AndroidImageDownloaderTask extends ImageDownloaderTaskAbstract {

        private Bitmap mDownloadedBitmap;
        private Bitmap mScaledBitmap;
        
        public AndroidImageDownloaderTask(SocialImageData imageToUpdate, ImageUpdateListener listener) {
            super(imageToUpdate, listener);
        }

        @Override
        protected boolean writeImageToStorage(String imageId, String path) {
            boolean res = false;

            OutputStream os = null;
            try {
                File file = FileUtils.getFile(mContext, path, imageId, false);
                os = new FileOutputStream(file);
                
                // Writes a JPEG at quality 90 and returns what compress reports. The file stream
                // is closed in finally in every case.
                res = mScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } catch (FileNotFoundException e) {
                res = false;
            }
            finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        L.e(e, "error closing output stream of scaled image");
                    }
                }
            }

            return res;
        }
        
        @Override
        protected boolean scaleImage(int imageWidth, int imageHeight) {
            // Reads mDownloadedBitmap, so it depends on a successful downloadImage. The true flag
            // asks for filtering while scaling.
            mScaledBitmap = Bitmap.createScaledBitmap(mDownloadedBitmap, imageWidth, imageHeight, true);
            
            return mScaledBitmap != null;
        }
        
        @Override
        protected boolean downloadImage(String url, int timeoutInMillis) {
            boolean res;
            // Sends a GET request with only the URL and timeout set. Every other argument is null.
            HttpUtils.HttpDownloadResult<HttpEntity> httpDownloadRes = HttpUtils.downloadEntity(url, null, HttpUtils.HttpRequestType.GET, null, null, null, null, timeoutInMillis);
            
            InputStream is = null;
            try {
                is = httpDownloadRes.getResult().getContent();

                // decodeStream returns null for data it cannot decode as an image, and the
                // download then counts as failed.
                mDownloadedBitmap = BitmapFactory.decodeStream(is);
                
                res = mDownloadedBitmap != null;

            } catch (IllegalStateException e) {
                L.e(e, "Error when downloading " + url);
                res = false;
            } catch (IOException e) {
                L.e(e, "IOException when downloading " + url);
                res = false;
            } finally {

                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        L.e(e, "error closing network input stream of image");
                    }
                }
            }

            return res;
        }
    }
}
