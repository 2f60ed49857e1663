/*
 * Moves received social requests from addToQueue to the update loop through two queues, swapped
 * under mQueueLock. On each update, every queued request's fields are copied into
 * Variables.localIndicators under the string keys declared below. Requests left unhandled are
 * pushed back and return to the delayed side after the swap.
 */
package LorlaTro.events;

import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.RequestDataQueue;
import com.norrolio.support.MemorySupport;

public class SocialRequestReceivedEventHandler implements IUpdatable
{
	RequestDataQueue mDelayedQueue = new RequestDataQueue(1);
	RequestDataQueue mResultsToDispatch = new RequestDataQueue(1);
	private final Object mQueueLock = new Object();

	@Override
	public void update(long timeElapsed) {
		GameManager.getInstance();

		// The size is fixed before the loop, so requests pushed back during it are not reread in
		// the same pass.
		for (int i = 0, size = mResultsToDispatch.getSize(); i < size; i++)
		{
			boolean handledEvent = false;
			RequestData result = mResultsToDispatch.popFront();
			// Each request overwrites the same keys, so during the loop the map holds only the
			// current request's values.
			Variables.localIndicators.put(ARG1_APPREQUEST_KEY, result.arg1);
			Variables.localIndicators.put(ARG2_APPREQUEST_KEY, result.arg2);
			Variables.localIndicators.put(ARG3_APPREQUEST_KEY, result.arg3);
			Variables.localIndicators.put(QUANTITY_APPREQUEST_KEY, result.quantity);
			Variables.localIndicators.put(FRIEND_ID_APPREQUEST_KEY, result.friendId);
			Variables.localIndicators.put(REQUEST_ID_APPREQUEST_KEY, result.requestId);
			// Handled requests are released through MemorySupport instead of being kept.
			if (!handledEvent) {
				mResultsToDispatch.pushBack(result);
			}
			else
			{
				MemorySupport.release(result);
			}
		}
		// The clear runs once, after all requests, so none of these values stay visible outside
		// update.
		Variables.localIndicators.clear();
		
		synchronized (mQueueLock)
		{
			RequestDataQueue temp = mDelayedQueue;
			mDelayedQueue = mResultsToDispatch;
			mResultsToDispatch = temp;
		}
	}

	@Override
	public boolean isFrozen() {
		return false;
	}
	
	@Override
	public void setFrozen(boolean frozen) {
	}

	/**
	 * This can be called from another thread, because the lock is shared with the swap in update.
	 */
	public void addToQueue(RequestData result)
	{
		synchronized (mQueueLock)
		{
			mDelayedQueue.pushBack(result);
		}
	}
	
	public static final String ARG1_APPREQUEST_KEY = "Arg1";
	public static final String ARG2_APPREQUEST_KEY = "Arg2";
	public static final String ARG3_APPREQUEST_KEY = "Arg3";
	public static final String QUANTITY_APPREQUEST_KEY = "Quantity";
	public static final String FRIEND_ID_APPREQUEST_KEY = "FriendId";
	public static final String REQUEST_ID_APPREQUEST_KEY = "RequestId";
	/**
	 * These two keys are not written by update.
	 */
	public static final String AUX_DATA_KEY = "AuxData";
	public static final String UNIQUE_ID_KEY = "UniqueId";
	
	public static class RequestData
	{
		public int arg1;
		public int arg2;
		public int arg3;
        public int quantity;
		public int friendId;
        public int requestId;
		public String uniqueId;

		/**
		 * Only uniqueId is released, and it is nulled so that a second call does nothing.
		 */
		public void release()
		{
			if (uniqueId != null)
			{
				MemorySupport.release(uniqueId);
				uniqueId = null;
			}
		}
	}
}
