/*
 * Extracts the lines of a log file whose leading timestamp falls in a time range, writes them to a
 * second file and uploads a copy of that file. A caller sets the source with setOriLog, which also
 * hands it to the base FileHelper for line-by-line traversal, the destination with setDstLog, the
 * range with setFromTime and setToTime, and the upload location with setUploadTarget. Traversal
 * then calls onTraverseFileByLineStart to open the destination, onHandleLine for each line, and
 * onTraverseFileByLineFinish to close, copy and upload it. copyAndUploadOriLog uploads the whole
 * source instead, with no filtering.
 */
package com.yy.pushsvc;

import android.util.Log;

import com.push.duowan.mobile.im.im.UploadImCommon;
import com.push.duowan.mobile.im.upload.FileUploader;
import com.yy.base.FileHelper;
import com.yy.base.FileUtil;
import com.yy.base.LogTime;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class UploadLog extends FileHelper
{
    
	private static final String TAG = "UploadLog";
	
	private String oriLogDir = null;
	private String oriLogFileName = null;
	private File oriFile = null;
	
	private String dstLogDir = null;
	private String dstLogFileName = null;
	private File dstFile = null;
	private FileWriter writer = null;
	
    private String uploadDir = null;
    private String uploadFileName = null;
    
    private LogTime fromTime = null;
    private LogTime toTime = null;
	
    private String[] timeParts = null;
    
    /**
     * Expects exactly five space-separated tokens: start date, start time, one ignored separator
     * token, end date, end time; any other count gives null. Either element may itself be null
     * when parseTime rejects its pair, and a non-numeric field throws NumberFormatException.
     */
    public static LogTime[] parseTimeRange(String timerange)
    {
    	LogTime[] time = new LogTime[2];
    	String[] parts = timerange.split(" ");
        if (parts.length != 5)
        {
        	time = null;
        }
        else
        {
	    	time[0] = parseTime(parts[0], parts[1]);
        	time[1] = parseTime(parts[3], parts[4]);
        }
    	
    	return time;
    }
    

    
    /**
     * Dates need at least three '-' parts (year, month, day) and times at least three ':' parts
     * (hour, minute, second); extra parts are ignored and fewer give null. Unlike parseTimeLine, a
     * seconds field with a fraction makes Integer.valueOf throw.
     */
    private static LogTime parseTime(String strDate, String strTime)
    {
    	LogTime time = null;
    	
    	time = new LogTime();

        String[] dateParts = strDate.split("-");
        if (dateParts.length >= 3)
        {
        	time.year = Integer.valueOf(dateParts[0]);
        	time.month = Integer.valueOf(dateParts[1]);
        	time.day = Integer.valueOf(dateParts[2]);
        	
        	String[] timeParts = strTime.split(":");
        	if (timeParts.length >= 3)
        	{
        		time.hour = Integer.valueOf(timeParts[0]);
        		time.minute = Integer.valueOf(timeParts[1]);
        		time.second = Integer.valueOf(timeParts[2]);
        		
        		String strTimeAll = "";
        		strTimeAll += time.year + "-" + time.month + "-" + time.day;
        		strTimeAll += "-" + time.hour + "-" + time.minute + "-" + time.second;
        		Log.i("StateConnected", "time=" + strTimeAll);
        	}
        	else
        	{
        		time = null;
        	}
        }
        else
        {
        	time = null;
        }
        
        return time;
    }
    
    /**
     * Inserts the range before the last '.' of the name, or appends it when there is none; fields
     * are written without zero padding, so log.txt becomes
     * log_from_Y-M-D-h-m-s_to_Y-M-D-h-m-s.txt.
     */
    public static String buildFileNameWithRange(String message, 
    											LogTime fromTime, 
    											LogTime toTime)
    {
        int pos = message.lastIndexOf(".");
        if (pos == -1)
        {
        	message += "_from_" + fromTime.year + "-" + fromTime.month + "-" + fromTime.day
			+ "-" + fromTime.hour + "-" + fromTime.minute + "-" + fromTime.second
			+ "_to_" + toTime.year + "-" + toTime.month + "-" + toTime.day
			+ "-" + toTime.hour + "-" + toTime.minute + "-" + toTime.second;
        }
        else
        {
        	message = message.substring(0, pos) 
			+ "_from_" + fromTime.year + "-" + fromTime.month + "-" + fromTime.day
			+ "-" + fromTime.hour + "-" + fromTime.minute + "-" + fromTime.second
			+ "_to_" + toTime.year + "-" + toTime.month + "-" + toTime.day
			+ "-" + toTime.hour + "-" + toTime.minute + "-" + toTime.second
			+ message.substring(pos, message.length());
        }
		
		return message;
    }

    
	@Override
	public HandleAction onHandleLine(String line)
	{
		HandleAction ha = HandleAction.CONTINUE;
		
		        // A null writer means traversal has not started or has already finished, so the
		        // line is refused.
		        if (dstFile == null || oriFile == null || line == null || writer == null)
		        {
		        	Log.e(TAG, "onHandleLine invalid");
		        	ha = HandleAction.RETURN;
		        }
		        else
		        {
			        LogTime time = null;
			        try
			        {
			        	// A line without a parseable leading timestamp, including one with a
			        	// non-numeric field, yields null and is skipped with CONTINUE.
			        	time = parseTimeLine(line);
			        }
			        catch (NumberFormatException e)
			        {
			        	time = null;
			        }
			        if (time != null)
			        {
			        	// The range is inclusive at both ends, and both fromTime and toTime are
			        	// compared here, so both must be set before traversal.
			        	if (time.compareTo(fromTime) >= 0 && time.compareTo(toTime) <= 0)
			        	{
				            try
				            {
				            	writer.write(line + "\n");
				            	// Flushing after every line keeps the destination complete up to
				            	// the last written line even if traversal stops early.
				            	writer.flush();
				            }
				            catch (IOException e)
				            {
				            	Log.e(TAG, "error while FileWriter.write");
				            	e.printStackTrace();
				            	ha = HandleAction.BREAK;
				            }
			        	}
			        	else if (time.compareTo(toTime) > 0)
			        	{
			        		// A line stamped after toTime returns BREAK, since in a time-ordered
			        		// log no later line can fall in range; earlier lines return CONTINUE.
			        		ha = HandleAction.BREAK;
			        	}
			        	else
			        	{
			        		ha = HandleAction.CONTINUE;
			        	}
			        }
		        }
		
		return ha;
	}
	
	/**
	 * Copies the unfiltered source to the upload location and uploads it; true only when the
	 * source was set and the copy exists afterwards.
	 */
	public boolean copyAndUploadOriLog()
	{
		boolean ret = false;
		
	        if (oriLogDir != null && oriLogFileName != null)
	        {
	        	FileUtil.copyFile(oriLogDir, oriLogFileName, uploadDir, uploadFileName);
	            if (FileUtil.isFileExist(uploadDir + File.separator + uploadFileName))
	            {
	                FileUploader.uploadFile(uploadDir + File.separator + uploadFileName, UploadImCommon.MediaType.SCREEN_SHOT, false);
	                ret = true;
	            }
	            else
	            {
	            	Log.e(TAG, uploadDir + File.separator + uploadFileName + " not exist");
	            }
	        }
		
		return ret;
	}
	
	public boolean setOriLog(String fileDir, String fileName)
	{
		boolean ret = false;
		
		oriLogDir = fileDir;
		oriLogFileName = fileName;
        // On failure the base class file is set to null rather than left at any earlier source.
        oriFile = FileUtil.getFile(oriLogDir, oriLogFileName);
        if (oriFile == null)
        {
        	Log.e(TAG, "mOriLog getFile " + oriLogDir + File.separator + oriLogFileName + " fali");
        	setFile((File)null);
        }
        else
        {
        	ret = true;
        	setFile(oriFile);
        }
		
		return ret;
	}

	
	public boolean setDstLog(String fileDir, String fileName)
	{
		dstLogDir = fileDir;
		dstLogFileName = fileName;
		// False means the file could not be created, and onTraverseFileByLineStart will then
		// refuse to run.
		dstFile = FileUtil.alwaysCreateFile(dstLogDir, dstLogFileName);
        if (dstFile == null)
        {
        	Log.e(TAG, "mDstLog alwaysCreateFile " + dstLogDir + File.separator + dstLogFileName + " fali");
        }
		return dstFile != null;
	}
	
	public void setFromTime(LogTime fromTime)
	{
		this.fromTime = fromTime;
	}
	
	public void setToTime(LogTime toTime)
	{
		this.toTime = toTime;
	}
	
	public void setUploadTarget(String uploadDir, String uploadFileName)
	{
		this.uploadDir = uploadDir;
		this.uploadFileName = uploadFileName;
	}

	/**
	 * Takes the first two space-separated tokens as date and time, with the same rules as
	 * parseTime. A fraction of the seconds, as Logger writes it ("12:00:05.123"), is ignored.
	 */
	private LogTime parseTimeLine(String line)
	{
		LogTime time = null;
		
        String[] parts = line.split(" ");
        if (parts.length >= 2)
        {
        	String strDate = parts[0];
        	String strTime = parts[1];
        	
        	time = new LogTime();

            String[] dateParts = strDate.split("-");
            if (dateParts.length >= 3)
            {
	        	time.year = Integer.valueOf(dateParts[0]);
	        	time.month = Integer.valueOf(dateParts[1]);
	        	time.day = Integer.valueOf(dateParts[2]);
	        	
	        	String[] timeParts = strTime.split(":");
	        	if (timeParts.length >= 3)
	        	{
	        		time.hour = Integer.valueOf(timeParts[0]);
	        		time.minute = Integer.valueOf(timeParts[1]);
	        		time.second = Integer.valueOf(timeParts[2].replaceFirst("\\..*", ""));
	        	}
	        	else
	        	{
	        		time = null;
	        	}
            }
            else
            {
            	time = null;
            }
        }
        
        return time;
	}

	
	@Override
	public void onTraverseFileByLineFinish()
	{
		Log.i(TAG, "UploadLogonTraverseFileByLineFinish");
        try
		{
        	if (writer != null)
        	{
        		// Closing before the copy puts every written line into the file that is copied;
        		// nulling the writer makes later onHandleLine calls return RETURN.
        		writer.close();
        		writer = null;
        	}
		}
        catch (IOException e)
		{
        	Log.i(TAG, "UploadLogFileWriter.close error");
			e.printStackTrace();
		}
        
		// The upload happens whether or not any line matched, so an empty destination is still
		// uploaded when the copy exists.
		FileUtil.copyFile(dstLogDir, dstLogFileName, uploadDir, uploadFileName);
        if (FileUtil.isFileExist(uploadDir + File.separator + uploadFileName))
        {
            FileUploader.uploadFile(uploadDir + File.separator + uploadFileName, UploadImCommon.MediaType.SCREEN_SHOT, false);
        }
        else
        {
        	Log.e(TAG, uploadDir + File.separator + uploadFileName + " not exist");
        }
	}
	
	@Override
	public HandleAction onError()
	{
		Log.e(TAG, "onError!!!");
		return null;
	}

	public static ArrayList<String> pendingFiles = new ArrayList<String>();

	@Override
	public HandleAction onTraverseFileByLineStart()
	{
		Log.i(TAG, "UploadLogOnTraverseFileByLineStart");
		
		HandleAction ha = HandleAction.NOTHING;
		
		        if (dstFile == null || oriFile == null)
		        {
		        	Log.e(TAG, "onHandleLine invalid");
		        	ha = HandleAction.RETURN;
		        }
		        else
		        {
			        try
					{
						// Opened in append mode, so lines go after any existing content of the
						// destination file.
						writer = new FileWriter(dstFile, true);
					}
			        catch (IOException e)
					{
			        	Log.e(TAG, "UploadLog new FileWriter error");
						e.printStackTrace();
						ha = HandleAction.RETURN;
					}
		        }
		
		return ha;
	}
}
