/* Stand-in for the Photon client library behind PhotonNetworkingProvider's native methods: a local in-process game server with rooms, players, events and friends. */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

/* The client states PhotonNetworkingProvider.stateUpdate maps. */
enum {
	STATE_CONNECTING = 1,
	STATE_CONNECTED = 2,
	STATE_JOINING = 3,
	STATE_JOINED = 4,
	STATE_LEAVING = 5,
	STATE_LEFT = 6,
	STATE_DISCONNECTING = 7,
	STATE_DISCONNECTED = 8
};

/* Codes given to errorReturn and warningReturn. */
enum {
	ERROR_NOT_ALLOWED_IN_STATE = -3,
	ERROR_SERVER_UNREACHABLE = 1023,
	WARNING_TIMEOUT_DISCONNECT = 1040,
	ERROR_GAME_DOES_NOT_EXIST = 32758,
	ERROR_NO_RANDOM_MATCH = 32760,
	ERROR_GAME_CLOSED = 32764,
	ERROR_GAME_FULL = 32765,
	ERROR_GAME_ID_EXISTS = 32766
};

enum { CB_STATE, CB_EVENT, CB_ERROR, CB_WARNING, CB_FRIENDS, CB_JOIN, CB_LEAVE };

/* A report waiting for the client's next run call. */
typedef struct callback {
	int kind;
	int a, b;
	char *text;
	unsigned char *data;
	int length;
	int count;
	char **names;
	unsigned char *online, *in_room;
	long long requested_ms; /* when the request it answers was made, 0 for none */
	struct callback *next;
} callback;

struct room;

typedef struct client {
	jobject listener;
	jclass player_class, friend_class;
	jmethodID state_update, event_update, error_return, warning_return, friends_returned, join_action, leave_action;
	jmethodID player_init, friend_init;
	char *app_id, *version, *player_id;
	int disconnect_timeout;
	int state; /* STATE_DISCONNECTED, STATE_CONNECTED or STATE_JOINED */
	struct room *room;
	int player_number;
	long long last_run_ms;
	int round_trip_time, has_round_trip;
	callback *head, *tail;
	struct client *next;
} client;

typedef struct room {
	char *name, *app_id, *version;
	int max_players, visible, open;
	int property_count;
	char **property_keys;
	int *property_values;
	client **players;
	int player_count, player_capacity;
	int next_player_number;
	struct room *next;
} room;

static pthread_mutex_t server_lock = PTHREAD_MUTEX_INITIALIZER;
static client *clients;
static room *rooms;

static long long now_ms(void) {
	struct timespec ts;
	clock_gettime(CLOCK_MONOTONIC, &ts);
	return (long long) ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

static char *copy_text(const char *text) {
	char *copy;
	if (text == NULL)
		return NULL;
	copy = malloc(strlen(text) + 1);
	strcpy(copy, text);
	return copy;
}

static char *copy_jstring(JNIEnv *env, jstring text) {
	const char *chars;
	char *copy;
	if (text == NULL)
		return NULL;
	chars = (*env)->GetStringUTFChars(env, text, NULL);
	copy = copy_text(chars);
	(*env)->ReleaseStringUTFChars(env, text, chars);
	return copy;
}

static int same_text(const char *a, const char *b) {
	if (a == NULL || b == NULL)
		return a == b;
	return strcmp(a, b) == 0;
}

/* Only servers on this machine can be reached: localhost, 127.x.x.x or ::1, with or without a
   scheme and a port. */
static int is_local_address(const char *url) {
	const char *host, *scheme, *colon;
	size_t length;
	if (url == NULL)
		return 0;
	scheme = strstr(url, "://");
	host = (scheme != NULL) ? scheme + 3 : url;
	if (host[0] == '[') {
		host++;
		length = strcspn(host, "]");
	} else {
		length = strcspn(host, "/");
		colon = strchr(host, ':');
		/* one colon before the path starts the port; more belong to a bare IPv6 address */
		if (colon != NULL && (size_t) (colon - host) < length && memchr(colon + 1, ':', length - (colon + 1 - host)) == NULL)
			length = colon - host;
	}
	return (length == 9 && strncmp(host, "localhost", 9) == 0)
		|| (length >= 4 && strncmp(host, "127.", 4) == 0)
		|| (length == 3 && strncmp(host, "::1", 3) == 0);
}

static client *find_client(jlong handle) {
	client *c;
	for (c = clients; c != NULL; c = c->next)
		if ((jlong) (intptr_t) c == handle)
			return c;
	return NULL;
}

static callback *new_callback(int kind, int a, int b) {
	callback *cb = calloc(1, sizeof(callback));
	cb->kind = kind;
	cb->a = a;
	cb->b = b;
	return cb;
}

static void push(client *c, callback *cb) {
	if (c->tail != NULL)
		c->tail->next = cb;
	else
		c->head = cb;
	c->tail = cb;
}

static void push_state(client *c, int state) {
	push(c, new_callback(CB_STATE, state, 0));
}

/* A state reply answers a request made now: its delivery gives a round-trip sample. */
static void push_reply_state(client *c, int state) {
	callback *cb = new_callback(CB_STATE, state, 0);
	cb->requested_ms = now_ms();
	push(c, cb);
}

static void push_error(client *c, int code) {
	push(c, new_callback(CB_ERROR, code, 0));
}

/* A refused request: the error, then the state the client is really in. */
static void refuse(client *c, int code) {
	push_error(c, code);
	push_reply_state(c, c->state);
}

static void free_callback(callback *cb) {
	int i;
	for (i = 0; i < cb->count; i++)
		free(cb->names[i]);
	free(cb->names);
	free(cb->online);
	free(cb->in_room);
	free(cb->text);
	free(cb->data);
	free(cb);
}

static void free_room(room *r) {
	int i;
	room **link;
	for (link = &rooms; *link != NULL; link = &(*link)->next) {
		if (*link == r) {
			*link = r->next;
			break;
		}
	}
	for (i = 0; i < r->property_count; i++)
		free(r->property_keys[i]);
	free(r->property_keys);
	free(r->property_values);
	free(r->players);
	free(r->name);
	free(r->app_id);
	free(r->version);
	free(r);
}

static room *find_room(const char *name, const client *c) {
	room *r;
	for (r = rooms; r != NULL; r = r->next)
		if (same_text(r->name, name) && same_text(r->app_id, c->app_id) && same_text(r->version, c->version))
			return r;
	return NULL;
}

/* Enters a room: every player in it, the new one too, hears who joined. */
static void enter_room(client *c, room *r) {
	int i;
	if (r->player_count == r->player_capacity) {
		r->player_capacity = r->player_capacity * 2 + 4;
		r->players = realloc(r->players, r->player_capacity * sizeof(client *));
	}
	r->players[r->player_count++] = c;
	c->room = r;
	c->player_number = r->next_player_number++;
	c->state = STATE_JOINED;
	push_reply_state(c, STATE_JOINED);
	for (i = 0; i < r->player_count; i++) {
		callback *cb = new_callback(CB_JOIN, c->player_number, 0);
		cb->text = copy_text(c->player_id);
		push(r->players[i], cb);
	}
}

/* Leaves the room: the others hear it, and the last one out closes the room. */
static void exit_room(client *c) {
	room *r = c->room;
	int i, j;
	for (i = 0, j = 0; i < r->player_count; i++) {
		if (r->players[i] != c) {
			r->players[j++] = r->players[i];
			push(r->players[i], new_callback(CB_LEAVE, c->player_number, 0));
		}
	}
	r->player_count = j;
	c->room = NULL;
	c->player_number = -1;
	c->state = STATE_CONNECTED;
	if (r->player_count == 0)
		free_room(r);
}

static void drop_connection(client *c) {
	if (c->room != NULL)
		exit_room(c);
	c->state = STATE_DISCONNECTED;
}

/* The keys and values of a Java properties pair of arrays, copied. */
static jsize copy_properties(JNIEnv *env, jobjectArray keys, jintArray values, char ***key_copies, int **value_copies) {
	jsize i, count = (keys != NULL) ? (*env)->GetArrayLength(env, keys) : 0;
	*key_copies = calloc(count + 1, sizeof(char *));
	*value_copies = calloc(count + 1, sizeof(int));
	for (i = 0; i < count; i++) {
		jstring key = (jstring) (*env)->GetObjectArrayElement(env, keys, i);
		(*key_copies)[i] = copy_jstring(env, key);
		(*env)->DeleteLocalRef(env, key);
	}
	if (count > 0)
		(*env)->GetIntArrayRegion(env, values, 0, count, (jint *) *value_copies);
	return count;
}

static void free_properties(jsize count, char **keys, int *values) {
	jsize i;
	for (i = 0; i < count; i++)
		free(keys[i]);
	free(keys);
	free(values);
}

static int properties_match(const room *r, jsize count, char **keys, const int *values) {
	jsize i;
	int k, found;
	for (i = 0; i < count; i++) {
		found = 0;
		for (k = 0; k < r->property_count; k++)
			if (same_text(r->property_keys[k], keys[i]) && r->property_values[k] == values[i])
				found = 1;
		if (!found)
			return 0;
	}
	return 1;
}

#define PROVIDER(name) Java_com_norrolio_networking_photon_PhotonNetworkingProvider_##name

JNIEXPORT jlong JNICALL PROVIDER(init)(JNIEnv *env, jobject thiz, jobject listener, jstring appId, jstring appVersion,
		jstring playerId, jstring authParameters, jint disconnectTimeout) {
	client *c = calloc(1, sizeof(client));
	jclass listener_class = (*env)->GetObjectClass(env, listener);
	c->listener = (*env)->NewGlobalRef(env, listener);
	c->player_class = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "com/norrolio/networking/photon/PhotonPlayer"));
	c->friend_class = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "com/norrolio/networking/FriendInfo"));
	c->state_update = (*env)->GetMethodID(env, listener_class, "stateUpdate", "(I)V");
	c->event_update = (*env)->GetMethodID(env, listener_class, "eventUpdate", "(II[B)V");
	c->error_return = (*env)->GetMethodID(env, listener_class, "errorReturn", "(I)V");
	c->warning_return = (*env)->GetMethodID(env, listener_class, "warningReturn", "(I)V");
	c->friends_returned = (*env)->GetMethodID(env, listener_class, "onFriendListReturned", "([Lcom/norrolio/networking/FriendInfo;)V");
	c->join_action = (*env)->GetMethodID(env, listener_class, "joinRoomEventAction", "(ILcom/norrolio/networking/photon/PhotonPlayer;)V");
	c->leave_action = (*env)->GetMethodID(env, listener_class, "leaveRoomEventAction", "(I)V");
	c->player_init = (*env)->GetMethodID(env, c->player_class, "<init>", "(Ljava/lang/String;)V");
	c->friend_init = (*env)->GetMethodID(env, c->friend_class, "<init>", "(Ljava/lang/String;ZZ)V");
	c->app_id = copy_jstring(env, appId);
	c->version = copy_jstring(env, appVersion);
	c->player_id = copy_jstring(env, playerId);
	c->disconnect_timeout = disconnectTimeout;
	c->state = STATE_DISCONNECTED;
	c->player_number = -1;
	(void) authParameters; /* the local server authenticates nobody */

	pthread_mutex_lock(&server_lock);
	c->next = clients;
	clients = c;
	pthread_mutex_unlock(&server_lock);
	return (jlong) (intptr_t) c;
}

JNIEXPORT void JNICALL PROVIDER(connectInternal)(JNIEnv *env, jobject thiz, jlong handle, jstring serverUrl) {
	client *c;
	char *url = copy_jstring(env, serverUrl);
	pthread_mutex_lock(&server_lock);
	c = find_client(handle);
	if (c != NULL) {
		if (c->state != STATE_DISCONNECTED) {
			refuse(c, ERROR_NOT_ALLOWED_IN_STATE);
		} else {
			push_state(c, STATE_CONNECTING);
			if (is_local_address(url)) {
				c->state = STATE_CONNECTED;
				c->last_run_ms = now_ms();
				push_reply_state(c, STATE_CONNECTED);
			} else {
				push_error(c, ERROR_SERVER_UNREACHABLE);
				push_reply_state(c, STATE_DISCONNECTED);
			}
		}
	}
	pthread_mutex_unlock(&server_lock);
	free(url);
}

JNIEXPORT void JNICALL PROVIDER(disconnectInternal)(JNIEnv *env, jobject thiz, jlong handle) {
	client *c;
	pthread_mutex_lock(&server_lock);
	c = find_client(handle);
	if (c != NULL) {
		if (c->state != STATE_DISCONNECTED) {
			drop_connection(c);
			push_state(c, STATE_DISCONNECTING);
		}
		push_reply_state(c, STATE_DISCONNECTED);
	}
	pthread_mutex_unlock(&server_lock);
}

JNIEXPORT void JNICALL PROVIDER(createGame)(JNIEnv *env, jobject thiz, jlong handle, jstring gameName, jint maxPlayers,
		jboolean isVisible, jobjectArray propertiesKeys, jintArray propertiesValues) {
	client *c;
	room *r;
	char **keys;
	int *values;
	jsize count = copy_properties(env, propertiesKeys, propertiesValues, &keys, &values);
	char *name = copy_jstring(env, gameName);

	pthread_mutex_lock(&server_lock);
	c = find_client(handle);
	if (c == NULL || c->state != STATE_CONNECTED || find_room(name, c) != NULL) {
		if (c != NULL)
			refuse(c, (c->state != STATE_CONNECTED) ? ERROR_NOT_ALLOWED_IN_STATE : ERROR_GAME_ID_EXISTS);
		pthread_mutex_unlock(&server_lock);
		free_properties(count, keys, values);
		free(name);
		return;
	}
	r = calloc(1, sizeof(room));
	r->name = name;
	r->app_id = copy_text(c->app_id);
	r->version = copy_text(c->version);
	r->max_players = maxPlayers;
	r->visible = isVisible;
	r->open = 1;
	r->property_count = count;
	r->property_keys = keys;
	r->property_values = values;
	r->next_player_number = 1;
	r->next = rooms;
	rooms = r;
	push_state(c, STATE_JOINING);
	enter_room(c, r);
	pthread_mutex_unlock(&server_lock);
}

static void join(client *c, room *r) {
	push_state(c, STATE_JOINING);
	if (r == NULL)
		refuse(c, ERROR_GAME_DOES_NOT_EXIST);
	else if (!r->open)
		refuse(c, ERROR_GAME_CLOSED);
	else if (r->max_players > 0 && r->player_count >= r->max_players)
		refuse(c, ERROR_GAME_FULL);
	else
		enter_room(c, r);
}

JNIEXPORT void JNICALL PROVIDER(joinGame)(JNIEnv *env, jobject thiz, jlong handle, jstring gameName) {
	client *c;
	char *name = copy_jstring(env, gameName);
	pthread_mutex_lock(&server_lock);
	c = find_client(handle);
	if (c != NULL) {
		if (c->state != STATE_CONNECTED)
			refuse(c, ERROR_NOT_ALLOWED_IN_STATE);
		else
			join(c, find_room(name, c));
	}
	pthread_mutex_unlock(&server_lock);
	free(name);
}

JNIEXPORT void JNICALL PROVIDER(joinRandomGame)(JNIEnv *env, jobject thiz, jlong handle, jobjectArray propertiesKeys,
		jintArray propertiesValues, jint maxPlayers) {
	client *c;
	room *r;
	char **keys;
	int *values;
	jsize count = copy_properties(env, propertiesKeys, propertiesValues, &keys, &values);
	pthread_mutex_lock(&server_lock);
	c = find_client(handle);
	if (c != NULL) {
		if (c->state != STATE_CONNECTED) {
			refuse(c, ERROR_NOT_ALLOWED_IN_STATE);
		} else {
			for (r = rooms; r != NULL; r = r->next) {
				if (same_text(r->app_id, c->app_id) && same_text(r->version, c->version)
						&& r->open && r->visible
						&& (r->max_players == 0 || r->player_count < r->max_players)
						&& (maxPlayers == 0 || r->max_players == maxPlayers)
						&& properties_match(r, count, keys, values))
					break;
			}
			if (r != NULL) {
				join(c, r);
			} else {
				push_state(c, STATE_JOINING);
				refuse(c, ERROR_NO_RANDOM_MATCH);
			}
		}
	}
	pthread_mutex_unlock(&server_lock);
	free_properties(count, keys, values);
}

JNIEXPORT void JNICALL PROVIDER(leaveGame)(JNIEnv *env, jobject thiz, jlong handle) {
	client *c;
	pthread_mutex_lock(&server_lock);
	c = find_client(handle);
	if (c != NULL) {
		if (c->state != STATE_JOINED) {
			refuse(c, ERROR_NOT_ALLOWED_IN_STATE);
		} else {
			exit_room(c);
			push_state(c, STATE_LEAVING);
			push_reply_state(c, STATE_LEFT);
		}
	}
	pthread_mutex_unlock(&server_lock);
}

/* Makes one report through the listener; false when the listener threw. */
static int deliver(JNIEnv *env, client *c, jobject listener, callback *cb) {
	jobject arg = NULL;
	int i;
	switch (cb->kind) {
	case CB_STATE:
		(*env)->CallVoidMethod(env, listener, c->state_update, cb->a);
		break;
	case CB_EVENT:
		arg = (*env)->NewByteArray(env, cb->length);
		(*env)->SetByteArrayRegion(env, (jbyteArray) arg, 0, cb->length, (const jbyte *) cb->data);
		(*env)->CallVoidMethod(env, listener, c->event_update, cb->a, cb->b, arg);
		break;
	case CB_ERROR:
		(*env)->CallVoidMethod(env, listener, c->error_return, cb->a);
		break;
	case CB_WARNING:
		(*env)->CallVoidMethod(env, listener, c->warning_return, cb->a);
		break;
	case CB_FRIENDS:
		arg = (*env)->NewObjectArray(env, cb->count, c->friend_class, NULL);
		for (i = 0; i < cb->count; i++) {
			jstring name = (*env)->NewStringUTF(env, cb->names[i]);
			jobject info = (*env)->NewObject(env, c->friend_class, c->friend_init, name,
					(jboolean) cb->online[i], (jboolean) cb->in_room[i]);
			(*env)->SetObjectArrayElement(env, (jobjectArray) arg, i, info);
			(*env)->DeleteLocalRef(env, info);
			(*env)->DeleteLocalRef(env, name);
		}
		(*env)->CallVoidMethod(env, listener, c->friends_returned, arg);
		break;
	case CB_JOIN: {
		jstring id = (cb->text != NULL) ? (*env)->NewStringUTF(env, cb->text) : NULL;
		arg = (*env)->NewObject(env, c->player_class, c->player_init, id);
		(*env)->CallVoidMethod(env, listener, c->join_action, cb->a, arg);
		if (id != NULL)
			(*env)->DeleteLocalRef(env, id);
		break;
	}
	case CB_LEAVE:
		(*env)->CallVoidMethod(env, listener, c->leave_action, cb->a);
		break;
	default:
		break;
	}
	if (arg != NULL)
		(*env)->DeleteLocalRef(env, arg);
	return !(*env)->ExceptionCheck(env);
}

/* The pump: the client's reports are made here, on the calling thread, in the order they came. */
JNIEXPORT void JNICALL PROVIDER(run)(JNIEnv *env, jobject thiz, jlong handle) {
	client *c;
	callback *pending, *cb;
	jobject listener;
	long long now = now_ms();

	pthread_mutex_lock(&server_lock);
	c = find_client(handle);
	if (c == NULL) {
		pthread_mutex_unlock(&server_lock);
		return;
	}
	if (c->state != STATE_DISCONNECTED && c->disconnect_timeout > 0 && now - c->last_run_ms > c->disconnect_timeout) {
		drop_connection(c);
		push(c, new_callback(CB_WARNING, WARNING_TIMEOUT_DISCONNECT, 0));
		push_state(c, STATE_DISCONNECTED);
	}
	c->last_run_ms = now;
	for (cb = c->head; cb != NULL; cb = cb->next) {
		if (cb->requested_ms > 0) {
			int sample = (int) (now - cb->requested_ms);
			if (!c->has_round_trip) {
				c->round_trip_time = sample;
				c->has_round_trip = 1;
			} else {
				c->round_trip_time = (c->round_trip_time * 7 + sample) / 8;
			}
		}
	}
	pending = c->head;
	c->head = c->tail = NULL;
	listener = (*env)->NewLocalRef(env, c->listener);
	pthread_mutex_unlock(&server_lock);

	while ((cb = pending) != NULL) {
		pending = cb->next;
		if (!deliver(env, c, listener, cb)) {
			/* the exception goes on to Java; the reports after it wait for the next run */
			free_callback(cb);
			if (pending != NULL) {
				callback *last = pending;
				pthread_mutex_lock(&server_lock);
				while (last->next != NULL)
					last = last->next;
				last->next = c->head;
				if (c->head == NULL)
					c->tail = last;
				c->head = pending;
				pthread_mutex_unlock(&server_lock);
			}
			break;
		}
		free_callback(cb);
	}
	(*env)->DeleteLocalRef(env, listener);
}

JNIEXPORT void JNICALL PROVIDER(raiseEvent)(JNIEnv *env, jobject thiz, jlong handle, jbyte eventId, jboolean isReliable,
		jbyteArray dataContent, jint dataSize, jint targetID) {
	client *c;
	jsize length = (dataContent != NULL) ? (*env)->GetArrayLength(env, dataContent) : 0;
	unsigned char *data;
	int i;
	if (dataSize < length)
		length = dataSize < 0 ? 0 : dataSize;
	data = malloc(length + 1);
	if (length > 0)
		(*env)->GetByteArrayRegion(env, dataContent, 0, length, (jbyte *) data);
	(void) isReliable; /* nothing is lost in process */

	pthread_mutex_lock(&server_lock);
	c = find_client(handle);
	if (c != NULL) {
		if (c->state != STATE_JOINED) {
			push_error(c, ERROR_NOT_ALLOWED_IN_STATE);
		} else {
			room *r = c->room;
			/* with no target, the event goes to the room's other players; each hears who sent it */
			for (i = 0; i < r->player_count; i++) {
				client *receiver = r->players[i];
				if (targetID == 0 ? receiver != c : receiver->player_number == targetID) {
					callback *cb = new_callback(CB_EVENT, c->player_number, eventId);
					cb->data = malloc(length + 1);
					memcpy(cb->data, data, length);
					cb->length = length;
					push(receiver, cb);
				}
			}
		}
	}
	pthread_mutex_unlock(&server_lock);
	free(data);
}

/* Friends are online when a client with their player id is connected here, and in a room when
   that client is in one. */
JNIEXPORT void JNICALL PROVIDER(findFriends)(JNIEnv *env, jobject thiz, jlong handle, jobjectArray friendsList) {
	client *c, *other;
	jsize i, count = (friendsList != NULL) ? (*env)->GetArrayLength(env, friendsList) : 0;
	callback *cb = new_callback(CB_FRIENDS, 0, 0);
	cb->count = count;
	cb->names = calloc(count + 1, sizeof(char *));
	cb->online = calloc(count + 1, 1);
	cb->in_room = calloc(count + 1, 1);
	for (i = 0; i < count; i++) {
		jstring name = (jstring) (*env)->GetObjectArrayElement(env, friendsList, i);
		cb->names[i] = copy_jstring(env, name);
		(*env)->DeleteLocalRef(env, name);
	}
	cb->requested_ms = now_ms();

	pthread_mutex_lock(&server_lock);
	c = find_client(handle);
	if (c == NULL || c->state == STATE_DISCONNECTED) {
		if (c != NULL)
			push_error(c, ERROR_NOT_ALLOWED_IN_STATE);
		free_callback(cb);
	} else {
		for (i = 0; i < count; i++) {
			for (other = clients; other != NULL; other = other->next) {
				if (other->state != STATE_DISCONNECTED && cb->names[i] != NULL && same_text(other->player_id, cb->names[i])) {
					cb->online[i] = 1;
					if (other->room != NULL)
						cb->in_room[i] = 1;
				}
			}
		}
		push(c, cb);
	}
	pthread_mutex_unlock(&server_lock);
}

static void set_room_flag(jlong handle, int visible_flag, jboolean value) {
	client *c;
	pthread_mutex_lock(&server_lock);
	c = find_client(handle);
	if (c != NULL) {
		if (c->room == NULL)
			push_error(c, ERROR_NOT_ALLOWED_IN_STATE);
		else if (visible_flag)
			c->room->visible = value;
		else
			c->room->open = value;
	}
	pthread_mutex_unlock(&server_lock);
}

JNIEXPORT void JNICALL PROVIDER(setIsRoomVisible)(JNIEnv *env, jobject thiz, jlong handle, jboolean isVisible) {
	set_room_flag(handle, 1, isVisible);
}

JNIEXPORT void JNICALL PROVIDER(setIsRoomOpen)(JNIEnv *env, jobject thiz, jlong handle, jboolean isOpen) {
	set_room_flag(handle, 0, isOpen);
}

JNIEXPORT jint JNICALL PROVIDER(getMyPlayerNumber)(JNIEnv *env, jobject thiz, jlong handle) {
	client *c;
	jint number = -1;
	pthread_mutex_lock(&server_lock);
	c = find_client(handle);
	if (c != NULL && c->room != NULL)
		number = c->player_number;
	pthread_mutex_unlock(&server_lock);
	return number;
}

JNIEXPORT jintArray JNICALL PROVIDER(getAllPlayerNumbers)(JNIEnv *env, jobject thiz, jlong handle) {
	client *c;
	jint *numbers = NULL;
	jsize i, count = 0;
	jintArray result;
	pthread_mutex_lock(&server_lock);
	c = find_client(handle);
	if (c != NULL && c->room != NULL) {
		count = c->room->player_count;
		numbers = malloc((count + 1) * sizeof(jint));
		for (i = 0; i < count; i++)
			numbers[i] = c->room->players[i]->player_number;
	}
	pthread_mutex_unlock(&server_lock);
	result = (*env)->NewIntArray(env, count);
	if (count > 0)
		(*env)->SetIntArrayRegion(env, result, 0, count, numbers);
	free(numbers);
	return result;
}

JNIEXPORT void JNICALL PROVIDER(setPlayerId)(JNIEnv *env, jobject thiz, jlong handle, jstring playerId) {
	client *c;
	char *id = copy_jstring(env, playerId);
	pthread_mutex_lock(&server_lock);
	c = find_client(handle);
	if (c != NULL) {
		free(c->player_id);
		c->player_id = id;
		id = NULL;
	}
	pthread_mutex_unlock(&server_lock);
	free(id);
}

JNIEXPORT jint JNICALL PROVIDER(getRoundTripTime)(JNIEnv *env, jobject thiz, jlong handle) {
	client *c;
	jint rtt = 0;
	pthread_mutex_lock(&server_lock);
	c = find_client(handle);
	if (c != NULL)
		rtt = c->round_trip_time;
	pthread_mutex_unlock(&server_lock);
	return rtt;
}

