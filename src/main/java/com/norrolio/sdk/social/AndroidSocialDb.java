/*
 * Provides SQLite storage on Android for the social layer, supplying the open, transaction,
 * insert, update, query and sort primitives the abstract social db calls. It reads rows of
 * social_users into SocialUserData and SocialImageData objects. Each reader takes lockDb first,
 * which waits up to 60 seconds for a reentrant lock and then opens a writable database into mDb.
 * unlockDb closes that database, clears mDb and releases the lock, so mDb is only usable between
 * the two calls. setContext must run before initDb, because the helper is built with mContext.
 */
package com.norrolio.sdk.social;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.SocialImageDataVector;
import com.norrolio.runtime.SocialUserDataVector;
import com.norrolio.runtime.StringStringEntry;
import com.norrolio.runtime.StringStringMap;
import com.norrolio.runtime.StringVector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import norrolio.common.utils.L;
import norrolio.common.utils.Ln;

public class AndroidSocialDb extends SocialDbAbstract {
    
  /**
   * Built once in initDb. Each lockDb call asks it for a writable database.
   */
  private SQLiteOpenHelper mDbHelper;

  /**
   * Set by lockDb and nulled by unlockDb. The transaction, insert and update methods dereference
   * it directly, so they need lockDb to have run.
   */
  private SQLiteDatabase mDb;
  
  private Context mContext;
  
  /**
   * Serializes database access across threads. Because it is reentrant, a thread that already
   * holds it can lock again.
   */
  private final ReentrantLock mDbLock = new ReentrantLock();

  public void setContext(Context context) {
    // initDb hands this context to SQLiteOpenHelper, so this call has to come before initDb.
    mContext = context.getApplicationContext();
  }
  
  @Override
  protected void initDb(String dbName, int dbversion) {
    // The helper only records the name and version here. SQLite opens the file, and calls onCreate
    // or onUpgrade, the first time getWritableDatabase runs in lockDb.
    mDbHelper = new SQLiteOpenHelper(mContext, dbName, null, dbversion){

      @Override
      public void onCreate(SQLiteDatabase db) {
        AndroidSocialDb.this.onSQLiteDbCreate(db);
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AndroidSocialDb.this.onSQLiteDbUpgrade(db, oldVersion, newVersion);
      }
    };
  }
  
  /**
   * Called by the helper when the version on disk is older than the dbversion given to initDb.
   */
  protected void onSQLiteDbUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Empty by default, may be overridden by subclasses
  }

  /**
   * Creates the table from the SQL the abstract class supplies. A failure is logged and swallowed,
   * so the database is left without the table.
   */
  protected void onSQLiteDbCreate(SQLiteDatabase db) {
    String createTableSql = getCreateSocialUsersTableSQL();

    try {
      if (L.isEnabled()) {
        L.d("%s - onCreate(): %s", "SocialDbAbstract",
            createTableSql);
      }
      db.execSQL(createTableSql);
    } catch (android.database.SQLException e) {
      Ln.e(e,
          "%s - onCreate() Unable to create the '%s' table",
          "SocialDbAbstract", createTableSql);
    }
  }
  
  @Override
  protected void dbBeginTransaction() {
    mDb.beginTransaction();
  }
  
  @Override
  protected void dbCommitTransaction() throws SocialSqlException {
    try {
      // This only marks the transaction successful. The commit happens when dbEndTransaction calls
      // endTransaction, and without this mark endTransaction rolls the work back.
      mDb.setTransactionSuccessful();
    }
    catch (SQLException e){
      throw new SocialSqlException(e.getMessage(), e);
    }
  }
  
  @Override
  protected void dbEndTransaction() {
    // Calling this with no open database, or with no transaction in progress, does nothing.
    if((mDb != null) && (mDb.inTransaction())) {
      mDb.endTransaction();
    }
  }
  
  @Override
  protected StringVector readAllSocialIds() {
    StringVector allIds = new StringVector();
    
    Cursor cursor = null;
    boolean locked = false;

    try {
      lockDb();
      locked = true;
      
      // Keeps only rows whose social_network_type equals mSocial's type, with the value written
      // into the where text.
      cursor = mDb.query("social_users", new String[] {"socialId" }, "social_network_type" + " = " + mSocial.getType(), null, null, null, null);

      if (cursor != null) {
        // An empty result leaves the cursor after the last row, so the loop never runs and an
        // empty vector is returned.
        cursor.moveToFirst();

        while (cursor.isAfterLast() == false) {
          allIds.push(cursor.getString(cursor.getColumnIndex("socialId")));
          cursor.moveToNext();
        }
      }
    }
    catch (SocialSqlException e) {
      
    } 
    finally {
      // The nested finally blocks close the cursor even if unlockDb throws.
      try {
        if (locked) {
          unlockDb();
        }
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    } 

    // Returns whatever was read before a SocialSqlException. If the lock fails, the vector stays
    // empty.
    return allIds;
  }

  @Override
  protected String replaceAllRegex(String target, String regexPattern, String replaceWith) {
    return target.replaceAll(regexPattern, replaceWith);
  }
  
  @Override
  protected long dbInsert(String tableName, StringStringMap values) {
      ContentValues contentValues = mapValuesToContentValues(values);
      
      // Returns the new row id, or -1 on error, as SQLiteDatabase.insert does.
      return mDb.insert(tableName, null, contentValues);
  }

  /**
   * Every value goes in as a String, whatever the column's declared type.
   */
  private ContentValues mapValuesToContentValues(StringStringMap values) {
      ContentValues contentValues = new ContentValues();

      GenericIterator<StringStringEntry> iter = values.entries();
      while (iter.hasNext()) {
          StringStringEntry entry = iter.next();
          contentValues.put(entry.key, entry.value);
      }

      return contentValues;
  }
  
  @Override
  protected int dbUpdate(String tableName, StringStringMap values, String where, String[] whereArgs) {
      ContentValues contentValues = mapValuesToContentValues(values);
      // Returns the number of rows changed. The where text's '?' take whereArgs in order.
      return mDb.update(tableName, contentValues, where, whereArgs);
  }

  @Override
  public SocialImageDataVector getAllImages() {
      Cursor cursor = null;
      SocialImageDataVector imageDataList = new SocialImageDataVector();
      String[] fields = new String[] {"friendId", "socialId", "image_url", "image_update_url",
              "image_path", "image_download_timestap", };
      boolean locked = false;
      try {
          lockDb();
          locked = true;
          // The where text "1" matches every row of every network type, unlike readAllSocialIds.
          cursor = mDb.query("social_users", fields, "1", null, null, null,
                  null);

          cursor.moveToFirst();
          while (cursor.isAfterLast() == false) {
              imageDataList.push(new SocialDbAbstract.SocialImageData(
                      cursor.getInt(cursor.getColumnIndex("friendId")), cursor
                              .getString(cursor.getColumnIndex("socialId")),
                      cursor.getString(cursor.getColumnIndex("image_url")), cursor
                              .getString(cursor.getColumnIndex("image_update_url")), cursor
                              .getString(cursor.getColumnIndex("image_path")), cursor
                              .getLong(cursor.getColumnIndex("image_download_timestap"))));

              cursor.moveToNext();
          }
      }
      catch (SocialSqlException e) {
      } 
      finally {
          try {
              if (cursor != null) {
                  cursor.close();
              }
          } finally {
              if (locked) {
                  unlockDb();
              }
          }
      }

      return imageDataList;
  }

  @Override
  protected SocialFilteredUsersResultAbstract createFilteredUsersResult(SocialUserDataVector usersResultList,
          SocialUserData me, boolean listHasMe) {
      return new AndroidFilteredUsersResult(usersResultList, me, listHasMe);
  }

  @Override
  protected SocialUserData rawQueryForUsersAndReturnMe(String query, String[] queryArgs, SocialUserDataVector outputUsersResultList) {
      Cursor cursor = null;
      SocialUserData me = null;

      boolean locked = false;
      try {
          lockDb();
          locked = true;
          cursor = mDb.rawQuery(query, queryArgs);

          if (cursor != null) {
              cursor.moveToFirst();

              while (cursor.isAfterLast() == false) {
                  SocialUserData socialUser = userCursorToUserData(cursor);

                  outputUsersResultList.push(socialUser);

                  if (socialUser.getIsMe()) {
                      me = socialUser;
                  }

                  cursor.moveToNext();
              }
          }
      }
      catch (SocialSqlException e) {
      } 
      finally {
          try {
              if (cursor != null) {
                  cursor.close();
              }
          } finally {
              if (locked) {
                  unlockDb();
              }
          }
      }

      return me;
  }
  
  private SocialUserData userCursorToUserData(Cursor cursor) {
      int id = cursor.getInt(cursor.getColumnIndex("friendId"));
      String socialId = cursor.getString(cursor.getColumnIndex("socialId"));
      String firstName = cursor.getString(cursor.getColumnIndex("first_name"));
      String lastName = cursor.getString(cursor.getColumnIndex("last_name"));
      int score = cursor.getInt(cursor.getColumnIndex("score"));
      String imagePath = cursor.getString(cursor.getColumnIndex("image_path"));
      // Flags are stored as integers and only 1 reads as true, so 0 or any other value gives
      // false.
      boolean isMe = cursor.getInt(cursor.getColumnIndex("is_me")) == 1 ? true : false;
      boolean isAppUser = cursor.getInt(cursor.getColumnIndex("is_app_user")) == 1 ? true : false;
      int socialNetworkType = cursor.getInt(cursor.getColumnIndex("social_network_type"));
      String imageDataUrl = cursor.getString(cursor.getColumnIndex("image_update_url"));
      boolean hasiOS = false, hasAndroid = false;
      if (cursor.getInt(cursor.getColumnIndex("is_ios")) == 1) {
          hasiOS = true;
      }
      if (cursor.getInt(cursor.getColumnIndex("is_android")) == 1) {
          hasAndroid = true;
      }

      return new SocialUserData(id, socialId, firstName, lastName, score, imagePath,
              isMe, hasiOS, hasAndroid, isAppUser, imageDataUrl, socialNetworkType);
  }
  
  @Override
  protected int compareStrings(String first, String second) {
      return first.compareTo(second);
  }
  
  @Override
  protected void sortSocialUserDataVector(final Filter filter,
          SocialUserDataVector userDataVector) {

      // Copies the users into an ArrayList, sorts it with compareUsingFilter, then refills the
      // same vector, so callers see the new order through the object they passed. Collections.sort
      // is stable, so users the filter ranks equal keep their earlier order.
      ArrayList<SocialUserData> list = new ArrayList<SocialUserData>();

      GenericIterator<SocialUserData> iter = userDataVector.iterator();
      while (iter.hasNext()) {
          SocialUserData item = iter.next();
          list.add(item);
      }
      
      Collections.sort(list, new Comparator<SocialUserData>() {

          @Override
          public int compare(SocialUserData lhs, SocialUserData rhs) {
              return compareUsingFilter(filter, lhs, rhs);
          }
      });
      
      userDataVector.clear();
      for(SocialUserData userData : list) {
          userDataVector.push(userData);
      }
  }

  @Override
  protected SocialUserData getMeFromDb() {
    SocialUserData me = null;
    
    Cursor cursor = null;
    boolean locked = false;
    
    try {
      lockDb();
      locked = true;
      // The null column list fetches every column, which userCursorToUserData reads. Only the
      // first is_me row is used.
      cursor = mDb.query("social_users", null, "is_me" + " = 1", null, null, null, null);
      
      if(cursor.moveToFirst() != false) {
        me = userCursorToUserData(cursor);
      }
    }
    catch (SocialSqlException e) {
      
    }
    finally {
      try {
        if(cursor != null) {
          cursor.close();
        }
      }
      finally {
        if (locked) {
          unlockDb();
        }
      }
    }
    
    return me;
  }
  
  public void copyDbToSdCard() {

  }

  @Override
  protected void lockDb() throws SocialSqlException {
    try {
      // A timeout throws an unchecked RuntimeException, which the readers' catch of
      // SocialSqlException does not stop. An interrupt becomes a SocialSqlException instead.
      if (mDbLock.tryLock(60, TimeUnit.SECONDS) == false) {
        throw new RuntimeException("mDbLock.tryLock timed out");
      }
      
      // The database is opened again on every lock. The first open can run onCreate or onUpgrade.
      mDb = mDbHelper.getWritableDatabase();
    }
    catch (InterruptedException e) {
      throw new SocialSqlException("mDbLock.tryLock interrupted exception", e);
    }
  }

  @Override
  protected void unlockDb() {
    // Closing on every unlock means the next lockDb reopens the database.
    closeDb();

    mDb = null;

    // ReentrantLock.unlock throws IllegalMonitorStateException if the calling thread does not hold
    // the lock.
    mDbLock.unlock();
  }

  protected void closeDb() {
    if(mDb != null) {
      mDb.close();
    }
  }
  
  /**
   * A filtered users result guarded by its own ReentrantLock, separate from the database lock.
   * Each acquireLock needs a matching releaseLock on the same thread.
   */
  public static class AndroidFilteredUsersResult extends SocialFilteredUsersResultAbstract {
    private ReentrantLock mReentrantLock = new ReentrantLock();

    public AndroidFilteredUsersResult(SocialUserDataVector users, SocialUserData me, boolean listHasMe) {
      super(users, me, listHasMe);
    }

    @Override
    public void acquireLock() {
      mReentrantLock.lock();
    }

    @Override
    public void releaseLock() {
      mReentrantLock.unlock();
    }
  }
}
