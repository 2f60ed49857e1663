// Stand-in hook for the Facebook SDK: what the Facebook servers would hold (a local user, and the
// friends, scores and app requests the start launcher and tests give), and what the game posted there.
package com.facebook;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FacebookHost {

    private static final JSONObject LOCAL_USER = user("local-player", "Local", "Player", null, true, false, true);

    private static boolean sAuthorized;
    private static Integer sLocalScore;
    private static final Map<String, JSONObject> sFriends = new LinkedHashMap<String, JSONObject>();
    private static final Map<String, Integer> sFriendScores = new LinkedHashMap<String, Integer>();
    private static final Map<String, JSONObject> sRequests = new LinkedHashMap<String, JSONObject>();
    private static final List<Bundle> sPosts = new ArrayList<Bundle>();
    private static final List<Bundle> sSentRequests = new ArrayList<Bundle>();
    private static int sNextId = 1;

    private FacebookHost() {
    }

    /**
     * Back to the start: the local user not logged in, no friends, scores, requests or posts.
     */
    public static synchronized void reset() {
        sAuthorized = false;
        sLocalScore = null;
        sFriends.clear();
        sFriendScores.clear();
        sRequests.clear();
        sPosts.clear();
        sSentRequests.clear();
    }

    /**
     * Adds a friend of the local user. A friend who installed the game has a score.
     */
    public static synchronized void addFriend(String id, String firstName, String lastName, String pictureUrl,
            boolean installed, boolean ios, boolean android, int score) {
        sFriends.put(id, user(id, firstName, lastName, pictureUrl, installed, ios, android));
        if (installed) {
            sFriendScores.put(id, score);
        } else {
            sFriendScores.remove(id);
        }
    }

    /**
     * An app request from a friend to the local user. The data is the request's data string as
     * the sending game wrote it.
     */
    public static synchronized void addRequest(String requestId, String fromId, String message, String data) {
        JSONObject request = new JSONObject();
        try {
            JSONObject from = new JSONObject();
            from.put("id", fromId);
            JSONObject friend = sFriends.get(fromId);
            if (friend != null) {
                from.put("name", friend.optString("name"));
            }
            request.put("id", requestId);
            request.put("from", from);
            request.put("message", message);
            request.put("data", data);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        sRequests.put(requestId, request);
    }

    /**
     * The feed posts made, each with the parameters it was posted with.
     */
    public static synchronized List<Bundle> getPosts() {
        return new ArrayList<Bundle>(sPosts);
    }

    /**
     * The app requests sent, each with its parameters ("to", "message", "data").
     */
    public static synchronized List<Bundle> getSentRequests() {
        return new ArrayList<Bundle>(sSentRequests);
    }

    static synchronized boolean isAuthorized() {
        return sAuthorized;
    }

    static synchronized void setAuthorized(boolean authorized) {
        sAuthorized = authorized;
    }

    /**
     * Answers a Graph request of an open session.
     */
    static synchronized Response serve(String path, Bundle params, HttpMethod method) {
        try {
            String myId = LOCAL_USER.getString("id");
            // Graph parameters on a GET, such as fields, are ignored in this stub, and the whole
            // stored object or list comes back, unlike the Graph API, which returns only the
            // requested fields; any method and path pair not handled below gets an error response.
            if (method == HttpMethod.GET) {
                if ("me".equals(path)) {
                    return new Response(new JSONObject(LOCAL_USER.toString()), null);
                } else if ("me/friends".equals(path)) {
                    return list(sFriends.values());
                } else if ("app/scores".equals(path)) {
                    return scores();
                } else if ("me/apprequests".equals(path)) {
                    return list(sRequests.values());
                } else if (sRequests.containsKey(path)) {
                    return new Response(new JSONObject(sRequests.get(path).toString()), null);
                }
            } else if (method == HttpMethod.POST) {
                if ("me/scores".equals(path)) {
                    sLocalScore = Integer.valueOf(params.getString("score"));
                    return new Response(new JSONObject().put("success", true), null);
                } else if ("me/feed".equals(path)) {
                    sPosts.add(new Bundle(params));
                    return new Response(new JSONObject().put("id", myId + "_" + (sNextId++)), null);
                } else if ("me/apprequests".equals(path)) {
                    return sendRequest(params);
                }
            } else if (method == HttpMethod.DELETE && sRequests.remove(path) != null) {
                return new Response(new JSONObject().put("success", true), null);
            }
            return error("Unknown object or path: " + method + " " + path);
        } catch (JSONException e) {
            return error(e.getMessage());
        } catch (NumberFormatException e) {
            return error("Bad score: " + e.getMessage());
        }
    }

    private static Response sendRequest(Bundle params) throws JSONException {
        String to = params.getString("to");
        if (to == null || to.length() == 0) {
            return error("A request needs recipients");
        }
        JSONArray recipients = new JSONArray();
        for (String id : to.split(",")) {
            if (!sFriends.containsKey(id)) {
                return error("Not a friend: " + id);
            }
            recipients.put(id);
        }
        sSentRequests.add(new Bundle(params));
        return new Response(new JSONObject().put("request", String.valueOf(sNextId++)).put("to", recipients), null);
    }

    private static Response scores() throws JSONException {
        JSONArray data = new JSONArray();
        if (sLocalScore != null) {
            data.put(score(LOCAL_USER, sLocalScore));
        }
        for (Map.Entry<String, Integer> entry : sFriendScores.entrySet()) {
            data.put(score(sFriends.get(entry.getKey()), entry.getValue()));
        }
        return new Response(new JSONObject().put("data", data), null);
    }

    private static JSONObject score(JSONObject user, int score) throws JSONException {
        JSONObject holder = new JSONObject().put("id", user.getString("id")).put("name", user.optString("name"));
        return new JSONObject().put("user", holder).put("score", score);
    }

    private static Response list(Iterable<JSONObject> items) throws JSONException {
        JSONArray data = new JSONArray();
        for (JSONObject item : items) {
            data.put(new JSONObject(item.toString()));
        }
        return new Response(new JSONObject().put("data", data), null);
    }

    private static Response error(String message) {
        return new Response(null, message);
    }

    private static JSONObject user(String id, String firstName, String lastName, String pictureUrl,
            boolean installed, boolean ios, boolean android) {
        try {
            JSONObject user = new JSONObject();
            user.put("id", id);
            user.put("first_name", firstName);
            user.put("last_name", lastName);
            user.put("name", (firstName + " " + lastName).trim());
            user.put("installed", installed);
            JSONArray devices = new JSONArray();
            if (ios) {
                devices.put(new JSONObject().put("os", "iOS"));
            }
            if (android) {
                devices.put(new JSONObject().put("os", "Android"));
            }
            user.put("devices", devices);
            if (pictureUrl != null) {
                user.put("picture", pictureUrl);
            }
            return user;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
