package com.draratro.mexi.orb.client.avcontent;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.SessionContext;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.avcontent.v1_0.ActEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelCheckEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CheckEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetCheckedResultCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditedContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditingInfoCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSchemeListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSourceListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.PauseStreamingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.RequestToNotifyStreamingStatusCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SeekStreamingPositionCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetEditingContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetStreamingContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StartEditingModeCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StartStreamingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StopEditingModeCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StopStreamingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.CheckedResult;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentChangedInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentScheme;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentSource;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContent;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingContentUri;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingData;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingMode;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.Polling;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.SeekPositionMsec;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingContentInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingStatus;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingURL;
import com.draratro.scalar.webapi.service.avcontent.v1_1.DeleteContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ContentURIs;
import com.draratro.scalar.webapi.service.avcontent.v1_2.GetContentCountCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentCount;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentCountSource;
import com.draratro.scalar.webapi.service.avcontent.v1_3.GetContentListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.Content;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.ContentListSource;

import java.net.URI;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the avcontent web API service. Each operation comes as a pair of overloads. The short
 * one forwards with Integer.MIN_VALUE as the timeout. The full one checks the callback, packs the
 * request parameters into a JSONArray, and passes the method name, that array, an API version
 * string and a result handler to call. The version string differs per method, from "1.0" to "1.3",
 * and matches the package of the callback and struct types that method uses, so changing one means
 * changing the other.
 */
public class AvcontentClient extends OrbClient {

    /**
     * Constructor
     * @param endPoint The full URI endpoint string of the service this client connects to.
     */
    public AvcontentClient(URI endPoint) {
        // This class adds no state of its own, so the constructor only hands the endpoint to
        // OrbClient.
        super(endPoint);
    }

    /**
     * Constructor 
     * @param endPoint The full URI endpoint string of the service this client connects to.
     * @param sessionContext SessionContext to be used for this client.
     */
    public AvcontentClient(URI endPoint, SessionContext sessionContext) {
        // Same as the single-argument constructor, plus a caller-supplied session context. This
        // class holds nothing else, so the choice of constructor only changes what OrbClient
        // receives.
        super(endPoint, sessionContext);
    }

    /**
     * Equivalent to calling {@link #actEditing(com.draratro.scalar.webapi.service.avcontent.v1_0.ActEditingCallback, int)} 
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param actEditingCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status actEditing(ActEditingCallback actEditingCallback) {
        // Integer.MIN_VALUE is passed unchanged to the timed overload and from there to call. This
        // class gives it no meaning of its own, so whatever call does with it is the default
        // behaviour of every short overload here.
        return actEditing(actEditingCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Performs the editing task.
     * @param actEditingCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status actEditing(final ActEditingCallback actEditingCallback, int timeout) {
        // Only the callback is checked. A null callback fails here with IllegalArgumentException
        // before any request is built or sent, because the result handler below would have nowhere
        // to report to. The final modifier on the parameter is what lets the anonymous handler
        // capture it.
        if (actEditingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        // The method name, the empty parameter array and version "1.0" are sent together. The
        // anonymous CallbackProxy subclass is the only place where the raw JSON result is checked
        // and turned into a call on the typed callback.
        return call("actEditing", params, "1.0", new CallbackProxy(actEditingCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // actEditing returns nothing, so the result must be an empty array. A null result,
                // or one holding any element at all, is reported as ILLEGAL_RESPONSE through
                // handleStatus. The return then keeps returnCb from also running, so the callback
                // gets exactly one of the two.
                if (result == null || result.length() != 0) {
                    actEditingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                // Reached only for a zero-length result; the no-argument returnCb signals success.
                actEditingCallback.returnCb();
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #cancelCheckEditing(com.draratro.scalar.webapi.service.avcontent.v1_0.CancelCheckEditingCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param cancelCheckEditingCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status cancelCheckEditing(CancelCheckEditingCallback cancelCheckEditingCallback) {
        return cancelCheckEditing(cancelCheckEditingCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Cancels content checking regarding editing task.
     * @param cancelCheckEditingCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status cancelCheckEditing(final CancelCheckEditingCallback cancelCheckEditingCallback, int timeout) {
        if (cancelCheckEditingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        return call("cancelCheckEditing", params, "1.0", new CallbackProxy(cancelCheckEditingCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Expects an empty result, as in actEditing. Anything else ends in
                // ILLEGAL_RESPONSE and returnCb is skipped.
                if (result == null || result.length() != 0) {
                    cancelCheckEditingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                cancelCheckEditingCallback.returnCb();
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #cancelEditing(com.draratro.scalar.webapi.service.avcontent.v1_0.CancelEditingCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param cancelEditingCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status cancelEditing(CancelEditingCallback cancelEditingCallback) {
        return cancelEditing(cancelEditingCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Cancels editing task.
     * @param cancelEditingCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status cancelEditing(final CancelEditingCallback cancelEditingCallback, int timeout) {
        if (cancelEditingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        return call("cancelEditing", params, "1.0", new CallbackProxy(cancelEditingCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Expects an empty result. A null or non-empty array is reported as
                // ILLEGAL_RESPONSE instead of success.
                if (result == null || result.length() != 0) {
                    cancelEditingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                cancelEditingCallback.returnCb();
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #checkEditing(com.draratro.scalar.webapi.service.avcontent.v1_0.CheckEditingCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param checkEditingCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status checkEditing(CheckEditingCallback checkEditingCallback) {
        return checkEditing(checkEditingCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Checks whether the content can be edited.
     * @param checkEditingCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status checkEditing(final CheckEditingCallback checkEditingCallback, int timeout) {
        if (checkEditingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        return call("checkEditing", params, "1.0", new CallbackProxy(checkEditingCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // checkEditing itself returns nothing, so the result must be empty. The check
                // outcome is fetched separately through getCheckedResult.
                if (result == null || result.length() != 0) {
                    checkEditingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                checkEditingCallback.returnCb();
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #deleteContent(com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ContentURIs, com.draratro.scalar.webapi.service.avcontent.v1_1.DeleteContentCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param param
     *      Parameter [ 1 ] Type:ContentURIs 
     * 	The list of URIs of contents that should be deleted
     * 	
     * @param deleteContentCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status deleteContent(com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ContentURIs param, DeleteContentCallback deleteContentCallback) {
        return deleteContent(param, deleteContentCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Deletes specified contents.
     * @param param Parameter [ 1 ] Type: ContentURIs The list of URIs of contents that should be deleted
     * @param deleteContentCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status deleteContent(com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ContentURIs param, final DeleteContentCallback deleteContentCallback, int timeout) {
        // Only the callback is required. param is handed to the converter as given.
        if (deleteContentCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        // pack parameters
        JSONObject jsonParam = com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ContentURIs.Converter.REF.toJson(param);
        // The request carries exactly one element, the converted ContentURIs, at index 0.
        JsonUtil.put(params, jsonParam);
        
        // "1.1" goes with the v1_1 ContentURIs and DeleteContentCallback types, unlike the "1.0"
        // calls around it.
        return call("deleteContent", params, "1.1", new CallbackProxy(deleteContentCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Deletion returns nothing, so only an empty result counts as success.
                if (result == null || result.length() != 0) {
                    deleteContentCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                deleteContentCallback.returnCb();
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #getCheckedResult(com.draratro.scalar.webapi.service.avcontent.v1_0.GetCheckedResultCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param getCheckedResultCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status getCheckedResult(GetCheckedResultCallback getCheckedResultCallback) {
        return getCheckedResult(getCheckedResultCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Gets the check result regarding editing task.
     * @param getCheckedResultCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status getCheckedResult(final GetCheckedResultCallback getCheckedResultCallback, int timeout) {
        if (getCheckedResultCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        return call("getCheckedResult", params, "1.0", new CallbackProxy(getCheckedResultCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element is required. Both an empty result and one with two or more
                // elements are rejected with ILLEGAL_RESPONSE before index 0 is read.
                if (result == null || result.length() != 1) {
                    getCheckedResultCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                // Element 0 is read as a JSON object and converted to CheckedResult. The
                // converter's output reaches returnCb without further checks.
                CheckedResult resultData = CheckedResult.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getCheckedResultCallback.returnCb(resultData);
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #getContentCount(com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentCountSource, com.draratro.scalar.webapi.service.avcontent.v1_2.GetContentCountCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param param
     *      Parameter [ 1 ] Type:ContentCountSource 
     * 	
     * @param getContentCountCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status getContentCount(com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentCountSource param, GetContentCountCallback getContentCountCallback) {
        return getContentCount(param, getContentCountCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Gets the total count of the specified source.
     * @param param Parameter [ 1 ] Type: ContentCountSource
     * @param getContentCountCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status getContentCount(com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentCountSource param, final GetContentCountCallback getContentCountCallback, int timeout) {
        // As in the other methods, param is not checked; only a null callback stops the call.
        if (getContentCountCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        // pack parameters
        JSONObject jsonParam = com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentCountSource.Converter.REF.toJson(param);
        // The single ContentCountSource object becomes element 0 of the request.
        JsonUtil.put(params, jsonParam);
        
        // "1.2" goes with the v1_2 ContentCountSource, ContentCount and GetContentCountCallback
        // types.
        return call("getContentCount", params, "1.2", new CallbackProxy(getContentCountCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element is required, and it holds the ContentCount object.
                if (result == null || result.length() != 1) {
                    getContentCountCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                ContentCount resultData = ContentCount.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getContentCountCallback.returnCb(resultData);
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #getContentList(com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.ContentListSource, com.draratro.scalar.webapi.service.avcontent.v1_3.GetContentListCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param param
     *      Parameter [ 1 ] Type:ContentListSource 
     * 	
     * @param getContentListCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status getContentList(com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.ContentListSource param, GetContentListCallback getContentListCallback) {
        return getContentList(param, getContentListCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Gets the list of contents of the specified source.
     * @param param Parameter [ 1 ] Type: ContentListSource
     * @param getContentListCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status getContentList(com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.ContentListSource param, final GetContentListCallback getContentListCallback, int timeout) {
        if (getContentListCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        // pack parameters
        JSONObject jsonParam = com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.ContentListSource.Converter.REF.toJson(param);
        // The single ContentListSource object becomes element 0 of the request.
        JsonUtil.put(params, jsonParam);
        
        // "1.3" goes with the v1_3 ContentListSource, Content and GetContentListCallback types.
        return call("getContentList", params, "1.3", new CallbackProxy(getContentListCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element is required. That element is itself the list, so an empty
                // list still arrives as a result of length 1.
                if (result == null || result.length() != 1) {
                    getContentListCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                // Here element 0 is read as an array, not an object, and each item in it is
                // converted with Content.Converter.REF.
                final List<?> fromJson = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 0), Content.Converter.REF);
                // When fromJsonArray yields null, the callback receives null rather than an empty
                // array, so receivers must handle both. Otherwise a list of 3 items becomes a
                // Content[3], filled in place because the array passed to toArray already has the
                // list's size.
                Content[] resultData = fromJson == null ? null : fromJson.toArray(new Content[fromJson.size()]);
                getContentListCallback.returnCb(resultData);
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #getEditedContent(com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditedContentCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param getEditedContentCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status getEditedContent(GetEditedContentCallback getEditedContentCallback) {
        return getEditedContent(getEditedContentCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Gets the edited contents.
     * @param getEditedContentCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status getEditedContent(final GetEditedContentCallback getEditedContentCallback, int timeout) {
        if (getEditedContentCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        return call("getEditedContent", params, "1.0", new CallbackProxy(getEditedContentCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // One element is required, and that element holds the array of edited contents.
                if (result == null || result.length() != 1) {
                    getEditedContentCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                // Element 0 is converted item by item with EditedContent.Converter.REF.
                final List<?> fromJson = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 0), EditedContent.Converter.REF);
                // A null conversion result is passed on as a null array, not an empty one.
                EditedContent[] resultData = fromJson == null ? null : fromJson.toArray(new EditedContent[fromJson.size()]);
                getEditedContentCallback.returnCb(resultData);
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #getEditingInfo(com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditingInfoCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param getEditingInfoCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status getEditingInfo(GetEditingInfoCallback getEditingInfoCallback) {
        return getEditingInfo(getEditingInfoCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Gets the content info during editing task.
     * @param getEditingInfoCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status getEditingInfo(final GetEditingInfoCallback getEditingInfoCallback, int timeout) {
        if (getEditingInfoCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        return call("getEditingInfo", params, "1.0", new CallbackProxy(getEditingInfoCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // One element is required, read as a single EditingData object.
                if (result == null || result.length() != 1) {
                    getEditingInfoCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                // The converted EditingData reaches returnCb without further checks.
                EditingData resultData = EditingData.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getEditingInfoCallback.returnCb(resultData);
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #getSchemeList(com.draratro.scalar.webapi.service.avcontent.v1_0.GetSchemeListCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param getSchemeListCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status getSchemeList(GetSchemeListCallback getSchemeListCallback) {
        return getSchemeList(getSchemeListCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Gets the list of content schemes.
     * @param getSchemeListCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status getSchemeList(final GetSchemeListCallback getSchemeListCallback, int timeout) {
        if (getSchemeListCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        return call("getSchemeList", params, "1.0", new CallbackProxy(getSchemeListCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // One element is required, and that element holds the array of schemes.
                if (result == null || result.length() != 1) {
                    getSchemeListCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                // Element 0 is converted item by item with ContentScheme.Converter.REF.
                final List<?> fromJson = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 0), ContentScheme.Converter.REF);
                // A null conversion result is passed on as a null array, not an empty one.
                ContentScheme[] resultData = fromJson == null ? null : fromJson.toArray(new ContentScheme[fromJson.size()]);
                getSchemeListCallback.returnCb(resultData);
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #getSourceList(com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentScheme, com.draratro.scalar.webapi.service.avcontent.v1_0.GetSourceListCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param param
     *      Parameter [ 1 ] Type:ContentScheme 
     * 	
     * @param getSourceListCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status getSourceList(ContentScheme param, GetSourceListCallback getSourceListCallback) {
        return getSourceList(param, getSourceListCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Gets the list of content sources of the specified scheme.
     * @param param Parameter [ 1 ] Type: ContentScheme
     * @param getSourceListCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status getSourceList(ContentScheme param, final GetSourceListCallback getSourceListCallback, int timeout) {
        if (getSourceListCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        // pack parameters
        JSONObject jsonParam = ContentScheme.Converter.REF.toJson(param);
        // The parameter has the same ContentScheme type that getSchemeList returns, so a scheme
        // from that list can be passed back here as is.
        JsonUtil.put(params, jsonParam);
        
        return call("getSourceList", params, "1.0", new CallbackProxy(getSourceListCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // One element is required, and that element holds the array of sources.
                if (result == null || result.length() != 1) {
                    getSourceListCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                // Element 0 is converted item by item with ContentSource.Converter.REF.
                final List<?> fromJson = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 0), ContentSource.Converter.REF);
                // A null conversion result is passed on as a null array, not an empty one.
                ContentSource[] resultData = fromJson == null ? null : fromJson.toArray(new ContentSource[fromJson.size()]);
                getSourceListCallback.returnCb(resultData);
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #pauseStreaming(com.draratro.scalar.webapi.service.avcontent.v1_0.PauseStreamingCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param pauseStreamingCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status pauseStreaming(PauseStreamingCallback pauseStreamingCallback) {
        return pauseStreaming(pauseStreamingCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Pauses streaming.
     * @param pauseStreamingCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status pauseStreaming(final PauseStreamingCallback pauseStreamingCallback, int timeout) {
        if (pauseStreamingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        return call("pauseStreaming", params, "1.0", new CallbackProxy(pauseStreamingCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Pausing returns nothing, so only an empty result counts as success.
                if (result == null || result.length() != 0) {
                    pauseStreamingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                pauseStreamingCallback.returnCb();
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #requestToNotifyStreamingStatus(com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.Polling, com.draratro.scalar.webapi.service.avcontent.v1_0.RequestToNotifyStreamingStatusCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param param
     *      Parameter [ 1 ] Type:Polling 
     * 	
     * @param requestToNotifyStreamingStatusCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status requestToNotifyStreamingStatus(Polling param, RequestToNotifyStreamingStatusCallback requestToNotifyStreamingStatusCallback) {
        return requestToNotifyStreamingStatus(param, requestToNotifyStreamingStatusCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Requests notification of the streaming status.
     * @param param Parameter [ 1 ] Type: Polling
     * @param requestToNotifyStreamingStatusCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status requestToNotifyStreamingStatus(Polling param, final RequestToNotifyStreamingStatusCallback requestToNotifyStreamingStatusCallback, int timeout) {
        if (requestToNotifyStreamingStatusCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        // pack parameters
        JSONObject jsonParam = Polling.Converter.REF.toJson(param);
        // The single Polling object becomes element 0 of the request.
        JsonUtil.put(params, jsonParam);
        
        return call("requestToNotifyStreamingStatus", params, "1.0", new CallbackProxy(requestToNotifyStreamingStatusCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Unlike the other streaming controls, this call answers with one element, read as
                // a StreamingStatus object.
                if (result == null || result.length() != 1) {
                    requestToNotifyStreamingStatusCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                // The converted StreamingStatus reaches returnCb without further checks.
                StreamingStatus resultData = StreamingStatus.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                requestToNotifyStreamingStatusCallback.returnCb(resultData);
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #seekStreamingPosition(com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.SeekPositionMsec, com.draratro.scalar.webapi.service.avcontent.v1_0.SeekStreamingPositionCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param param
     *      Parameter [ 1 ] Type:SeekPositionMsec 
     * 	
     * @param seekStreamingPositionCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status seekStreamingPosition(SeekPositionMsec param, SeekStreamingPositionCallback seekStreamingPositionCallback) {
        return seekStreamingPosition(param, seekStreamingPositionCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Seeks the streaming position in milliseconds.
     * @param param Parameter [ 1 ] Type: SeekPositionMsec
     * @param seekStreamingPositionCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status seekStreamingPosition(SeekPositionMsec param, final SeekStreamingPositionCallback seekStreamingPositionCallback, int timeout) {
        if (seekStreamingPositionCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        // pack parameters
        JSONObject jsonParam = SeekPositionMsec.Converter.REF.toJson(param);
        // The single SeekPositionMsec object becomes element 0 of the request.
        JsonUtil.put(params, jsonParam);
        
        return call("seekStreamingPosition", params, "1.0", new CallbackProxy(seekStreamingPositionCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Seeking returns nothing, so only an empty result counts as success.
                if (result == null || result.length() != 0) {
                    seekStreamingPositionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                seekStreamingPositionCallback.returnCb();
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #setEditingContent(com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingContentUri, com.draratro.scalar.webapi.service.avcontent.v1_0.SetEditingContentCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param param
     *      Parameter [ 1 ] Type:EditingContentUri 
     * 	
     * @param setEditingContentCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status setEditingContent(EditingContentUri param, SetEditingContentCallback setEditingContentCallback) {
        return setEditingContent(param, setEditingContentCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Sets the content to edit.
     * @param param Parameter [ 1 ] Type: EditingContentUri
     * @param setEditingContentCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status setEditingContent(EditingContentUri param, final SetEditingContentCallback setEditingContentCallback, int timeout) {
        if (setEditingContentCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        // pack parameters
        JSONObject jsonParam = EditingContentUri.Converter.REF.toJson(param);
        // The single EditingContentUri object becomes element 0 of the request.
        JsonUtil.put(params, jsonParam);
        
        return call("setEditingContent", params, "1.0", new CallbackProxy(setEditingContentCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Setting the content returns nothing, so only an empty result counts as success.
                if (result == null || result.length() != 0) {
                    setEditingContentCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                setEditingContentCallback.returnCb();
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #setStreamingContent(com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingContentInfo, com.draratro.scalar.webapi.service.avcontent.v1_0.SetStreamingContentCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param param
     *      Parameter [ 1 ] Type:StreamingContentInfo 
     * 	
     * @param setStreamingContentCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status setStreamingContent(StreamingContentInfo param, SetStreamingContentCallback setStreamingContentCallback) {
        return setStreamingContent(param, setStreamingContentCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Sets the streaming content and gets its streaming URL.
     * @param param Parameter [ 1 ] Type: StreamingContentInfo
     * @param setStreamingContentCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status setStreamingContent(StreamingContentInfo param, final SetStreamingContentCallback setStreamingContentCallback, int timeout) {
        if (setStreamingContentCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        // pack parameters
        JSONObject jsonParam = StreamingContentInfo.Converter.REF.toJson(param);
        // The single StreamingContentInfo object becomes element 0 of the request.
        JsonUtil.put(params, jsonParam);
        
        return call("setStreamingContent", params, "1.0", new CallbackProxy(setStreamingContentCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // One element is required, read as a StreamingURL object.
                if (result == null || result.length() != 1) {
                    setStreamingContentCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                // The converted StreamingURL reaches returnCb without further checks.
                StreamingURL resultData = StreamingURL.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                setStreamingContentCallback.returnCb(resultData);
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #startEditingMode(com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingMode, com.draratro.scalar.webapi.service.avcontent.v1_0.StartEditingModeCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param param
     *      Parameter [ 1 ] Type:EditingMode 
     * 	
     * @param startEditingModeCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status startEditingMode(EditingMode param, StartEditingModeCallback startEditingModeCallback) {
        return startEditingMode(param, startEditingModeCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Starts editing mode.
     * @param param Parameter [ 1 ] Type: EditingMode
     * @param startEditingModeCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status startEditingMode(EditingMode param, final StartEditingModeCallback startEditingModeCallback, int timeout) {
        if (startEditingModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        // pack parameters
        JSONObject jsonParam = EditingMode.Converter.REF.toJson(param);
        // The single EditingMode object becomes element 0 of the request.
        JsonUtil.put(params, jsonParam);
        
        return call("startEditingMode", params, "1.0", new CallbackProxy(startEditingModeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // One element is required, read as a ContentChangedInfo object, the same result
                // type stopEditingMode uses.
                if (result == null || result.length() != 1) {
                    startEditingModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                ContentChangedInfo resultData = ContentChangedInfo.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                startEditingModeCallback.returnCb(resultData);
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #startStreaming(com.draratro.scalar.webapi.service.avcontent.v1_0.StartStreamingCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param startStreamingCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status startStreaming(StartStreamingCallback startStreamingCallback) {
        return startStreaming(startStreamingCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Starts streaming.
     * @param startStreamingCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status startStreaming(final StartStreamingCallback startStreamingCallback, int timeout) {
        if (startStreamingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        return call("startStreaming", params, "1.0", new CallbackProxy(startStreamingCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Starting returns nothing, so only an empty result counts as success.
                if (result == null || result.length() != 0) {
                    startStreamingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                startStreamingCallback.returnCb();
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #stopEditingMode(com.draratro.scalar.webapi.service.avcontent.v1_0.StopEditingModeCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param stopEditingModeCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status stopEditingMode(StopEditingModeCallback stopEditingModeCallback) {
        return stopEditingMode(stopEditingModeCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Stops editing mode.
     * @param stopEditingModeCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status stopEditingMode(final StopEditingModeCallback stopEditingModeCallback, int timeout) {
        if (stopEditingModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        return call("stopEditingMode", params, "1.0", new CallbackProxy(stopEditingModeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // stopEditingMode sends no parameters but, unlike the other parameterless calls
                // here, requires exactly one result element. An empty result is rejected.
                if (result == null || result.length() != 1) {
                    stopEditingModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                // Element 0 is read as a ContentChangedInfo object, as in startEditingMode.
                ContentChangedInfo resultData = ContentChangedInfo.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                stopEditingModeCallback.returnCb(resultData);
            }
        }, timeout);
    }

    /**
     * Equivalent to calling {@link #stopStreaming(com.draratro.scalar.webapi.service.avcontent.v1_0.StopStreamingCallback, int)}
     * with the default timeout value Integer.MIN_VALUE.
     * 
     * @param stopStreamingCallback
     * 	Callback to get return data.
     * @return
     * 	Status returned by web API
     */
    public Status stopStreaming(StopStreamingCallback stopStreamingCallback) {
        return stopStreaming(stopStreamingCallback, Integer.MIN_VALUE);
    }
	
    /**
     * Stops streaming.
     * @param stopStreamingCallback Return parameter callback.
     * @param timeout Timeout value.
     * @return Status returned by web API
     */
    public Status stopStreaming(final StopStreamingCallback stopStreamingCallback, int timeout) {
        if (stopStreamingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        
        // prepare method params
        JSONArray params = new JSONArray();
        
        return call("stopStreaming", params, "1.0", new CallbackProxy(stopStreamingCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Stopping returns nothing, so only an empty result counts as success.
                if (result == null || result.length() != 0) {
                    stopStreamingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                
                stopStreamingCallback.returnCb();
            }
        }, timeout);
    }

}
